#!/usr/bin/env bash
# Build-time helper, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/{main,all}/.
#  1. explodes every AAR once (target/aar-x/<name>/)
#  2. puts classes.jar (+ libs/*.jar) of compile-scope AARs into target/classes
#     and of test-only AARs into target/test-classes (both emptied first), so
#     kotlinc, javac and surefire see them without any class-path trickery
#  3. runs Debian's aapt over src/main/res + every AAR's res/: R.java for the
#     app and, via --extra-packages, for every AAR package (library code needs
#     e.g. androidx.lifecycle.runtime.R), plus the resource APK for Robolectric,
#     whose compiled manifest also carries the AARs' <activity> entries
#  4. writes com/android/tools/test_config.properties for Robolectric's binary
#     resource mode (what AGP would generate with includeAndroidResources)
#  0. copies src/main/java, less the files named in tools/not-compiled.txt,
#     plus the stand-ins in stubs/camera, to target/app-src, the tree that
#     kotlinc and javac compile
# usage: android-res.sh <project basedir> <build dir> <app package>
set -euo pipefail
base=$1 build=$2 pkg=$3
aar=$build/aar ex=$build/aar-x gen=$build/generated-sources/r out=$build/android
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$gen" "$out/assets"

# 0: the compiled sources: src/main/java less the not-yet-compiled list
rm -rf "$build/app-src" && cp -r "$base/src/main/java" "$build/app-src"
grep -v -E '^[[:space:]]*(#|$)' "$base/tools/not-compiled.txt" | while read -r f; do
  rm -f "$build/app-src/$f"
done
# the camera and barcode detector stand-ins (stubs/camera) are compiled with the app
cp -r "$base/stubs/camera/." "$build/app-src/"

# 1 + 2: explode the AARs and extract their classes into a cache
# (target/aar-classes/{main,test}), redone only when the set of AARs changes.
sig=$( (cd "$aar" && ls main && echo -- && ls all) | md5sum | cut -d' ' -f1)
cache=$build/aar-classes
if [ "$(cat "$cache/.sig" 2>/dev/null)" != "$sig" ]; then
  rm -rf "$cache" "$ex" && mkdir -p "$cache/main" "$cache/test" "$ex"
  for f in "$aar"/all/*.aar; do
    n=$(basename "$f" .aar) d=$ex/$n
    if [ -e "$aar/main/$n.aar" ]; then dest=$cache/main; else dest=$cache/test; fi
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    # aapt2-only shorthand that Debian's aapt (aapt1) rejects: <id name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
  done
  echo "$sig" > "$cache/.sig"
fi
# Fresh output dirs every build, copied from the cache (~0.4 s): the
# compilers find the AAR classes on the class path as "output", and no stale
# class of an earlier build survives (kapt/Hilt trips over stale roots).
rm -rf "$build/classes" "$build/test-classes"
cp -a "$cache/main" "$build/classes" && cp -a "$cache/test" "$build/test-classes"
rm -f "$build/classes/.sig"
mkdir -p "$build/test-classes/com/android/tools"

# 3a: AARs reference framework attributes newer than Debian's framework-res.apk
# (API 29), e.g. android:lStar (API 31) in androidx.core's ColorStateListItem.
# A tiny "android" package (aapt -x: package id 0x01) declares them at their
# real public ids; aapt takes it as a second -I beside framework-res.apk.
stub=$out/android-stub
mkdir -p "$stub/res/values"
echo '<manifest package="android"/>' > "$stub/AndroidManifest.xml"
cat > "$stub/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -x -f -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub.apk"

# 3b: a minimal "manifest merge": the <activity> elements of the AARs'
# manifests (ui-test-manifest's androidx.activity.ComponentActivity, which
# createComposeRule() launches; androidx.test:core's bootstrap activities)
# copied into the app's <application>. Nothing else (providers, receivers).
# Robolectric reads the manifest compiled into the resource APK, so aapt gets it.
awk '
  /<activity([[:space:]>]|$)/ { inact = 1; opened = 0 }
  inact {
    print
    if (!opened) { if ($0 ~ /\/>/) { inact = 0; next } if ($0 ~ />/) opened = 1 }
    if (opened && $0 ~ /<\/activity>/) inact = 0
  }' "$ex"/*/AndroidManifest.xml > "$out/aar-activities.xml"
awk -v f="$out/aar-activities.xml" '
  /<\/application>/ { while ((getline l < f) > 0) print l }
  { print }' "$base/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"

# 3c: R.java + resource APK. App res first: with several -S, the leftmost wins.
res=(-S "$base/src/main/res") extra=()
for d in "$ex"/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "${d%/}/res")
done
# assets: Robolectric reads them from a plain directory (android_merged_assets)
rm -rf "$out/assets" && mkdir -p "$out/assets"
for d in "$ex"/*/ "$base/src/main/"; do
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$out/assets/"
done
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" "${res[@]}" -I "$fw" -I "$stub.apk" \
  -J "$gen" --extra-packages "$extras" -F "$out/resources.ap_" 2>&1 |
  { grep -v -E 'beyond type entryCount|entry count inconsistent' || true; }
[ "${PIPESTATUS[0]}" -eq 0 ] || { echo "aapt package failed" >&2; exit 1; }

# 4: Robolectric's view of "the merged app"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$out/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
EOF
