#!/bin/bash
# Packages the app's resources with Debian's aapt v1 and writes R for the app and for every library package
# whose AAR has resources (and for the picker stand-in in stubs/res).
# usage: aapt.sh ROOT AARS_DIR OUT_DIR
set -euo pipefail
root=$1; aars=$2; out=$3
mkdir -p "$out/r" "$out/assets"
res=(-S "$root/src/main/res" -S "$root/stubs/res")
pkgs=com.evtatix.facebookimagepicker
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # A library's assets (e.g. libphonenumber's metadata) are merged into the app's, as the Android build does.
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$out/assets/"; fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A "$out/assets" --extra-packages "$pkgs" \
  -J "$out/r" -F "$out/app.ap_"
