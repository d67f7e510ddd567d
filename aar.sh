#!/bin/bash
# Run by Maven: puts the AARs' classes on the class path, and makes R and the resource table with aapt.
set -e
cd target
res=()
for a in aar/*/*.aar; do
  d=x/$(basename "$a" .aar)
  out=classes; [[ $a == aar/test/* ]] && out=test-classes
  mkdir -p "$d" "$out"
  (cd "$d" && jar xf "../../$a" classes.jar res)
  [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "../$d/classes.jar")
  [ -d "$d/res" ] && [ "$out" = classes ] && res+=(-S "$d/res")
done
# The project's own ConcealEncryption takes the place of the copy in hawk's classes.jar.
rm -f classes/com/orhanobut/hawk/ConcealEncryption.class
mkdir -p gen test-classes/com/android/tools
aapt package -f -m --auto-add-overlay \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.recyclerview \
  -J gen -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" -F app.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zenpys.app\n' \
  "$PWD/app.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
