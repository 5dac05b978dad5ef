#!/usr/bin/env bash
# Before compiling: copies the sources less the build's exclusion list, runs Debian's aapt over the app's res/ and every
# unpacked AAR's res/ (R.java with final ids for the app, the AAR packages and the extra packages given), writes the
# resources APK and the test_config.properties through which Robolectric loads them.
# Args: <target dir> <app package> <framework-res.apk> <libs target dir> <root dir> <extra packages> <excluded files...>
set -euo pipefail
T=$1; PKG=$2; FW=$3; LIBS=$4; ROOT=$5; EXTRA=$6; shift 6
mkdir -p "$T"
T=$(cd "$T" && pwd)
rm -rf "$T/java-src" "$T/generated-sources/r"
cp -r "$ROOT/src/main/java" "$T/java-src"
for f in "$@"; do
  [ -e "$T/java-src/$f" ] || { echo "android-prep: excluded file not found: $f" >&2; exit 1; }
  rm -rf "$T/java-src/$f"
done
mkdir -p "$T/generated-sources/r" "$T/android" "$T/test-classes/com/android/tools"
RES=(); PKGS="$EXTRA"
for d in "$LIBS"/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES[@]}" -I "$FW" -J "$T/generated-sources/r" --extra-packages "${PKGS#:}" \
  -F "$T/android/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/android/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
