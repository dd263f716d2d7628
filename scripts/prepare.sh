#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, copies the sources
# minus left-out.txt, and has Debian's aapt generate R and the resource APK.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
cd "$top"

# AARs: classes into the output folder that both compilers and the tests read, res/ kept apart.
res_args=()
packages=(com.yy.mobile.baseapi com.yymobile.baseapi com.yy.mobile.framework com.yy.mobile.plugin.homeapi com.yymobilecore)
mkdir -p "$out/classes"
for aar in "$out"/aar/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# The sources that compile: src/main/java less the files named in left-out.txt.
rm -rf "$out/src-main"
mkdir -p "$out/src-main"
tar -C src/main/java -cf - -X left-out.txt . | tar -C "$out/src-main" -xf -

# R classes for the plug-in and each library, and the resource APK (with the assets) for Robolectric.
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.apk" \
    --extra-packages "$extra"
