#!/usr/bin/env bash
# Maven cannot use AARs: unpack each one's classes into the class folders and build the
# resources (the libraries' and the app's) with aapt2, which also writes the R classes.
set -euo pipefail
base=$1
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/android" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/android/res" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

# The app's own R packages; libraries with resources add theirs.
packages="res:community:com.example.feature_meetings:com.dravono.apps.feature.meetings:com.dravono.apps.feature.exhibitors"
zips=()
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  [ -d "$t/aar-files/$scope" ] || continue
  for aar in $(find "$t/aar-files/$scope" -name '*.aar' | sort); do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    rm -rf "$dir/jni"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    rm -f "$out/META-INF/MANIFEST.MF"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$t/android/res/$name.zip"
      zips+=(-R "$t/android/res/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      packages="$packages:$pkg"
    fi
  done
done

if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$t/android/res/app.zip"
  zips+=(-R "$t/android/res/app.zip")
fi
aapt2 link --auto-add-overlay -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${zips[@]}" --extra-packages "$packages" --java "$t/generated-sources/r" \
  --output-text-symbols "$t/android/R.txt" -o "$t/android/resources.ap_"
