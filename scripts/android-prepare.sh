#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the aar dependencies (classes onto the classpath,
# res for aapt), then Debian's aapt makes R for the app and every library package and the resource apk
# that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes/com/android/tools" "$T/test-classes" "$T/generated-sources/r"
stamp="$T/aar/.unpacked"
# a changed res fix unpacks every library again
if [ -e "$stamp" ] && [ scripts/fix-aar-res.py -nt "$stamp" ]; then rm -rf "$T/aar/x" "$stamp"; fi
res_dirs=() packages=()
for kind in main test; do
  dest="$T/classes"; [ "$kind" = test ] && dest="$T/test-classes"
  for aar in "$T/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$T/aar/x/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        tmp="$dir/unjar"; rm -rf "$tmp"; mkdir -p "$tmp"
        unzip -qo "$jar" -d "$tmp"; rm -f "$tmp"/META-INF/MANIFEST.MF "$tmp"/META-INF/*.SF "$tmp"/META-INF/*.RSA
        # each library keeps its own Kotlin module file, so top-level functions stay visible
        for km in "$tmp"/META-INF/*.kotlin_module; do if [ -f "$km" ]; then mv "$km" "$tmp/META-INF/$name-$(basename "$km")"; fi; done
        cp -r "$tmp"/. "$dest"/; rm -rf "$tmp"
      done
    fi
    if [ "$kind" = main ] && [ -d "$dir/res" ]; then
      res_dirs+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
if [ ! -e "$stamp" ] || [ -n "$(find "$T/aar/main" -newer "$stamp" -name '*.aar')" ]; then
  python3 scripts/fix-aar-res.py "$T"/aar/x/*/res
fi
touch "$stamp"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_dirs[@]}" "${assets[@]}" -I "$FRAMEWORK" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.eldero
PROPS
