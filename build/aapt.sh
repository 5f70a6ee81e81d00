#!/bin/bash
# Links the app resources with Debian's aapt: unpacks the AARs that Maven copied (classes into the class dirs,
# res into aapt's -S list), writes R for the app and each library package, the resources apk, and the
# test_config.properties through which Robolectric finds that apk. Run by exec-maven-plugin in generate-sources.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  # fallback for a bare machine; CI should install these itself before running Maven
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null 2>&1 \
      || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  fi
  command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing" >&2; exit 1; }
fi
trap 'rm -rf "$TARGET/aar-files"' EXIT          # copy-dependencies never deletes old copies
MAIN="$BASEDIR/src/main"; AARS="$TARGET/aars"; GEN="$TARGET/generated-sources/r"; OUT="$TARGET/aapt"
CFG="$TARGET/generated-test-resources/robolectric/com/android/tools"
STAMP="$TARGET/aars.stamp"                       # AAR set changed -> stale library classes: wipe class dirs
NEW_STAMP=$( (cd "$TARGET/aar-files" && ls main all) | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" != "$NEW_STAMP" ]; then
  rm -rf "$TARGET/classes" "$TARGET/test-classes" "$TARGET/maven-status"; fi
rm -rf "$AARS" "$GEN" "$OUT"; mkdir -p "$AARS" "$GEN" "$OUT" "$CFG" "$TARGET/classes" "$TARGET/test-classes"
S_ARGS=(); PKGS=()
for aar in "$TARGET"/aar-files/all/*.aar; do
  name=$(basename "$aar" .aar); d="$AARS/$name"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$TARGET/aar-files/main/$name.aar" ]; then dest="$TARGET/classes"; scope=main; else dest="$TARGET/test-classes"; scope=test; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"; done
  rm -rf "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF" "$dest/META-INF/versions"
  [ "$scope" = main ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +   # aapt2-only syntax
    S_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then                       # library has resources -> its classes use <pkg>.R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=(); [ -d "$MAIN/assets" ] && ASSET_ARGS=(-A "$MAIN/assets")
"$AAPT" package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${S_ARGS[@]}" \
  "${ASSET_ARGS[@]}" -I "$FRAMEWORK_RES" --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT" -J "$GEN" -F "$OUT/resources.ap_"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "$NEW_STAMP" > "$STAMP"
