#!/usr/bin/env bash
# Build step: unpacks the AARs that Maven copied into $1/aars, puts their classes on the class
# path, and has Debian's aapt make R for the app and each library, and the resource package
# that Robolectric loads.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"
res=(); pkgs=()
for aar in "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/x/$name"
  if [ -f "$T/aars/main/$name.aar" ]; then out="$T/classes"; main=1; else out="$T/test-classes"; main=0; fi
  if [ ! -f "$dir/AndroidManifest.xml" ]; then mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
  if [ ! -f "$out/.$name" ]; then
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*'; fi
    done
    touch "$out/.$name"
  fi
  if [ $main = 1 ]; then
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 16 \
  -M "$ROOT/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$ROOT/src/main/res" "${res[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
