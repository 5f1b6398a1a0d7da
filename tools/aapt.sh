#!/bin/sh
# Unpacks the AAR dependencies, puts their classes on the classpath and makes R and the
# resource table with Debian's aapt (run by Maven in generate-sources).
set -e
cd "$(dirname "$0")/.."
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
RES="-S src/main/res"
PKGS=""
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
    [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "../../$dir/classes.jar")
    for libjar in "$dir"/libs/*.jar; do
      [ -f "$libjar" ] && (cd target/classes && jar xf "../../$libjar")
    done
    v="$dir/res/values/values.xml"
    [ -f "$v" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$v"
  fi
  [ -d "$dir/res" ] && RES="$RES -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
# AARs that only the tests use (Robolectric's): classes only, into the test classes
mkdir -p target/test-classes
for aar in target/aar-test/*.aar; do
  if [ -f "$aar" ] && [ ! -f "target/aar/$(basename "$aar")" ] && [ ! -d "${aar%.aar}" ]; then
    mkdir -p "${aar%.aar}" && (cd "${aar%.aar}" && jar xf "../$(basename "$aar")")
    [ -f "${aar%.aar}/classes.jar" ] && (cd target/test-classes && jar xf "../../${aar%.aar}/classes.jar")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" \
  -M src/main/AndroidManifest.xml $RES -I "$FRAMEWORK_RES" \
  -J target/generated-sources/r -F target/resources.ap_
