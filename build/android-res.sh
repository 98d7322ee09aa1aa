#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs through Debian's aapt (v1), which
# writes R for the app and for each library, puts the AARs' classes where javac and the tests find
# them, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-test" "$T/aar-res" "$T/generated-sources/r"
for kind in aar aar-test; do
  for file in "$T/$kind-files"/*.aar; do
    [ -f "$file" ] && mkdir -p "$T/$kind" && unzip -qo "$file" -d "$T/$kind/$(basename "$file" .aar)"
  done
done
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/assets"

res_dirs=()
packages=()
for dir in "$T"/aar/* "$T"/aar-test/*; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  classes="$T/classes"
  [[ "$dir" == "$T/aar-test/"* ]] && classes="$T/test-classes"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    # aapt v1 does not read three forms that aapt2 writes.
    find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$T/aar-res/$name")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$root/$T/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$T/assets
android_custom_package=com.pritabex.srl
EOF
