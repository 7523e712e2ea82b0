#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aars (and target/test-aars), puts their
# classes on the class path, and makes R and the resource package target/app.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
args=(-S src/main/res)
assets=(-A src/main/assets)
packages=()
for f in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  case "$f" in
    */test-aars/*) out="$T/test-classes" ;;
    *) out="$T/classes"
       [ -d "$d/res" ] && args+=(-S "$d/res")
       [ -d "$d/assets" ] && assets+=(-A "$d/assets")
       packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)") ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app.ap_"
