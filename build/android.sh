#!/bin/sh
# Run by Maven (antrun, generate-sources) from the project root:
#   sh build/android.sh <framework-res.apk> <java.home>
# Unpacks the AARs that target/aars.txt lists, puts their classes into target/classes, runs aapt over
# the app's and the libraries' resources (R sources and target/resources.ap_), and builds each
# stubs/jni/<name>.c into target/jni/lib<name>.so for java.library.path.
set -e
FRAMEWORK="$1"
JAVA_HOME_DIR="$2"
T=target
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/jni"

RES=""
PACKAGES="com.elriren.a1986:com.example.smartalbums"
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
    dir="$T/aar/$(basename "$aar" .aar)"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$T/classes"
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES="$RES -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
    fi
done

APPRES=""
[ -d src/main/res ] && APPRES="-S src/main/res"
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $APPRES $RES $ASSETS \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --custom-package com.elriren.ti --extra-packages "$PACKAGES"

for c in stubs/jni/*.c; do
    [ -f "$c" ] || continue
    gcc -shared -fPIC -O2 -I"$JAVA_HOME_DIR/include" -I"$JAVA_HOME_DIR/include/linux" \
        -o "$T/jni/lib$(basename "$c" .c).so" "$c" -lm
done
