#!/usr/bin/env bash
# Unpacks the app's AARs onto the class paths and runs Debian's aapt over the app's and the AARs'
# resources, giving R sources, a resources .ap_ and Robolectric's test_config.properties.
# Usage: android-resources.sh BASE_DIR TARGET_DIR
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$2; A=$T/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$A/aar-main.txt"); mapfile -t ALL < <(split "$A/aar-all.txt")
explode() { local d=$A/aar/$(basename "$1" .aar); [ -f "$d/.done" ] || { mkdir -p "$d"; unzip -q -o "$1" -d "$d"; touch "$d/.done"; }; echo "$d"; }
RES=(-S "$BASE/src/main/res"); PKGS=()
for f in "${MAIN[@]}"; do d=$(explode "$f")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$T/classes" 2>/dev/null; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
done
for f in "${ALL[@]}"; do case " ${MAIN[*]} " in *" $f "*) continue;; esac
  d=$(explode "$f"); for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$T/test-classes" 2>/dev/null; done
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${RES[@]}" -A "$BASE/src/main/assets" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" -m -J "$T/generated-sources/r" -F "$A/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$A/resources.ap_" "$APP_PKG" > "$T/test-classes/com/android/tools/test_config.properties"
