#!/usr/bin/env bash
# 1. unpack target/aar-files/{all,main}/*.aar into target/aars/<name>/;
#    classes.jar (and libs/*.jar) of main AARs -> target/classes, of all AARs -> target/test-classes
# 2. compile the app's and the AARs' Android resources with Debian's aapt2:
#  - target/generated-sources/r: R.java for com.fendadex.timer and for every AAR package that has resources
#  - target/resources.ap_: the resources apk Robolectric loads (android_resource_apk in test_config.properties)
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes" "$target/test-classes"
for f in "$target"/aar-files/all/*.aar; do
  d="$target/aars/$(basename "$f" .aar)"
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$target/test-classes"
    if [ -f "$target/aar-files/main/$(basename "$f")" ]; then
      unzip -q -o "$j" -d "$target/classes"
    fi
  done
done

flat="$target/aapt2-flat"
rm -rf "$flat"; mkdir -p "$flat"
overlays=()
packages=()
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
  if [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
# libraries first, the app last, so that the app's resources win
aapt2 link --auto-add-overlay \
  -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -o "$target/resources.ap_" \
  -A "$base/src/main/assets" \
  "${overlays[@]}" -R "$flat/app.zip"
