#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that target/aars holds (copied there by the
# dependency plugin), puts their classes on the class path, compiles the app's and the AARs'
# resources with aapt into target/android/resources.ap_ and R classes, and tells Robolectric where
# the resource APK and manifest are.
set -euo pipefail
cd "$(dirname "$0")"
out=target/android
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r target/classes target/test-classes/com/android/tools

res=() packages=()
for aar in target/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir="$out/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    classes=target/classes
    [[ $scope == test ]] && classes=target/test-classes
    [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d "$classes"
    [[ $scope == test ]] && continue
    # An AAR's classes may use the R class of its own package, even when its resources are all
    # its dependencies'.
    [[ -s $dir/R.txt ]] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [[ -d $dir/res ]] || continue
    # aapt 1 does not read <id name="x"/>, only its long form.
    find "$dir/res" -path '*/values*' -name '*.xml' \
        -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F "$out/resources.ap_"

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=learn.finnish.phrasebook.free
EOF
