#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes beside the app's, and has
# aapt make R (for the app and each AAR's package) and the resource apk that Robolectric loads.
set -e
cd target
mkdir -p classes r
res= pkgs=
for a in aar/*.aar; do
    d=${a%.aar}
    rm -rf "$d" && mkdir "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && res="$res -S $d/res"
    pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -J r -F resources.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk
