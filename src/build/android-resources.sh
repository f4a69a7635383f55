#!/usr/bin/env bash
# The Android step of the Maven build (no Gradle, no Android SDK), run by exec-maven-plugin in
# generate-sources after maven-dependency-plugin:build-classpath wrote the AAR files, in Maven's order,
# to target/aar/main.txt (compile+runtime) and target/aar/test.txt (all scopes), and ASM to asm.txt.
#  1. unpacks each AAR into target/aar/<name>/ and its classes (classes.jar, libs/*.jar) into
#     target/classes (test-only AARs, e.g. androidx.test:monitor: target/test-classes): javac,
#     surefire and exec:exec all see target/classes, and Maven puts no type-aar artifact on a class path;
#  2. Jetify.java rewrites android.support.* references in those classes to AndroidX;
#  3. rewrites the aapt2-only forms in the AARs' values, declares every @+id up front, builds the
#     android:lStar shim, and links src/main/res (+ src/main/assets and the jars' assets/) with all AAR res/ folders with
#     Debian's aapt against Android 10's framework-res.apk: R.java for the app package and for every
#     AAR package with resources (R.txt not empty) into target/generated-sources/r (+ a compile-time
#     stub for arouter-compiler), and the resource APK target/resources.ap_ that Robolectric loads.
# Usage: android-resources.sh AAPT FRAMEWORK_RES_APK MIN_SDK TARGET_SDK JAVA   (cwd = project base dir)
set -euo pipefail
AAPT=$1 FRAMEWORK=$2 MIN_SDK=$3 TARGET_SDK=$4 JAVA=${5:-java}
T=target

aars() { tr ':' '\n' < "$T/aar/$1.txt" | grep '\.aar$' || true; }   # one AAR path a line
aars main > "$T/aar/main.lst"
aars test | grep -vxFf "$T/aar/main.lst" > "$T/aar/test.lst" || true   # test scope only

res_args=(-S src/main/res)   # aapt: the first -S wins; the app, then the AARs in Maven's resolution order
[ -d stubs/res ] && res_args+=(-S stubs/res)   # resources of the stand-ins for unserved libraries
packages=()
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  mkdir -p "$classes"
  while read -r aar; do
    [ -n "$aar" ] || continue
    dir=$T/aar/$(basename "$aar" .aar)
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]   # 11: no META-INF to leave out
    done
    [ $scope = main ] || continue
    if [ -d "$dir/res" ]; then
      # AARs are written for aapt2; two of its forms that Android 10's aapt (v1) refuses:
      # <id name="x"/> (v1 wants <item type="id" name="x"/>), and a format="..." on an android: attr
      # in a declare-styleable (v1: 'Attribute "android:alpha" has already been defined').
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
        -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' \
        -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
      res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then   # the library's own code reads <its package>.R
      packages+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  done < "$T/aar/$scope.lst"
done
# aapt2 lets a layout say @id/x before the @+id/x that makes it (in a later line or file); aapt v1 doesn't:
# declare every @+id/ of every res folder up front, in a last, lowest-priority res folder.
mkdir -p "$T/aar/ids/res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_args[i]}" || true; done |
    sort -u | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$T/aar/ids/res/values/ids.xml"
res_args+=(-S "$T/aar/ids/res")
# as in an APK, a jar's assets/ (AMap's map images) join the app's assets
rm -rf "$T/assets"; mkdir -p "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
for jar in $(tr ':' '\n' < "$T/aar/jars.txt"); do unzip -qo "$jar" 'assets/*' -d "$T" 2>/dev/null || [ $? = 11 ]; done
assets=(-A "$T/assets")

# AARs built before AndroidX (arouter-api, SmartRefreshLayout) call android.support.* classes: rewrite
# them to AndroidX (the compile-time stub below must not be there then, or Jetify keeps its name)
rm -f "$T/classes/android/support/v4/app/Fragment.class"
"$JAVA" -cp "$(cat "$T/aar/asm.txt")" src/build/Jetify.java "$T/classes"

# android:lStar (API 31; androidx.core >= 1.7.0 declares it) is missing from Android 10's framework-res.apk:
# a second "android" package (aapt -x: package id 0x01) declares it at its real id (android.R.attr.lStar of
# android-all 15). Linked with both -I, aapt resolves it; Robolectric's SDK 35 framework has it.
mkdir -p "$T/aar/android-shim/res/values"
printf '%s\n' '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > "$T/aar/android-shim/AndroidManifest.xml"
printf '%s\n' '<resources>' '  <attr name="lStar" format="float"/>' \
  '  <public type="attr" name="lStar" id="0x01010647"/>' '</resources>' > "$T/aar/android-shim/res/values/public.xml"
"$AAPT" package -f -x -M "$T/aar/android-shim/AndroidManifest.xml" -S "$T/aar/android-shim/res" \
  -I "$FRAMEWORK" -F "$T/aar/android-shim.apk" 2>&1 | grep -v 'entry count inconsistent' || true

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r/android/support/v4/app"
# arouter-compiler 1.5.2 (RouteProcessor) looks this class up and fails with an NPE when it is missing
printf '%s\n' 'package android.support.v4.app;' \
  '/** Compile-time stub: arouter-compiler looks this class up by name. */' \
  'public class Fragment { }' > "$T/generated-sources/r/android/support/v4/app/Fragment.java"
link=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}"
  -I "$FRAMEWORK" -I "$T/aar/android-shim.apk"
  --extra-packages "$(IFS=:; echo "${packages[*]}"):io.rong.imkit:io.rong.sight"
  -J "$T/generated-sources/r" -F "$T/resources.ap_")
echo "${link[*]}"
status=0; "${link[@]}" 2> "$T/aar/aapt.log" || status=$?
grep -v 'entry count inconsistent' "$T/aar/aapt.log" >&2 || true   # the shim's expected warning
exit $status
