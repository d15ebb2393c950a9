#!/bin/sh
# Unpacks the AARs that Maven copied to $1, puts their classes in $2, and makes R (in $3) and the
# resource package ($4) of the app and the AARs with Debian's aapt.
set -e
aars=$1 classes=$2 rdir=$3 apk=$4
mkdir -p "$classes" "$rdir"
res='' packages=''
cd "$aars"
for aar in *.aar; do
    name=${aar%.aar}
    rm -rf "$name" && mkdir "$name" && (cd "$name" && jar xf "../$aar")
    if [ -f "$name/classes.jar" ]; then (cd "$classes" && jar xf "$aars/$name/classes.jar"); fi
    if [ -d "$name/res" ]; then res="$res -S $aars/$name/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$name/AndroidManifest.xml")"
done
cd - > /dev/null
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk" --extra-packages "${packages#:}"
