#!/usr/bin/env bash
# Unpacks each AAR (classes into the build's output folder, res/ for aapt), then runs Debian's aapt:
# it writes R for the app and every package that imports R, and the resource apk Robolectric reads.
# Usage: tools/aapt.sh AAR_DIR TARGET_DIR
set -euo pipefail
aars=$1; target=$2; base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r"
res=(-S "$base/src/main/res"); pkgs=com.valterix:com.valterix.app:app.ui:app.camera
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        # aapt 1 knows <item type="id"> only, not the newer <id> tag
        [ -d "$dir/res/values" ] && sed -i 's/<id name=/<item type="id" name=/' "$dir/res/values/values.xml"
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.valterix.cam3
PROPS
