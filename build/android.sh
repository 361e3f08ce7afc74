#!/usr/bin/env bash
# Android build step run by Maven (generate-sources): puts each AAR's classes on the class path
# (target/classes), links src/main/res with the AARs' res/ through Debian's aapt into R classes
# and target/jqb.ap_, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aar-classes $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=() ; packages=()
for aar in $(find $T/aars -name '*.aar' | sort); do
  name=$(echo "${aar#$T/aars/}" | tr '/' '_')
  dir=$T/aar/${name%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/aar-classes; fi
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/aar-classes/META-INF
cp -r $T/aar-classes/. $T/classes/
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/jqb.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T)/jqb.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.fennetra.jqb
PROPS
