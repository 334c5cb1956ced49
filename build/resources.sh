#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven puts none on a class path) into target/classes, then runs
# Debian's aapt over the app's and the AARs' resources: R sources for the app and the libraries
# whose code reads its own R, and the resources apk that Robolectric loads with the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=target/aar-unpacked
rm -rf "$out" && mkdir -p "$out" target/classes target/generated-sources/r target/test-classes/com/android/tools
res=()
while IFS= read -r aar; do
  dir="$out/$(echo "${aar#target/aars/}" | tr '/' '_')"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d target/classes
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done < <(find target/aars -name '*.aar' | sort)
aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:com.bumptech.glide \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_custom_package=com.evritro.qmt
PROPS
