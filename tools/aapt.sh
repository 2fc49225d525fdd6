#!/usr/bin/env bash
# Android resource step for a Maven build (no Android SDK, no Gradle).
#  1. unzips every AAR named in target/aar-files.txt (written by dependency:build-classpath)
#     into target/aar/NNN-name/ and copies its classes.jar + libs/*.jar classes into target/classes;
#  2. links app res + every AAR's res with aapt v1 against framework-res.apk (API 29):
#     R.java for the app package and, with the same ids, for every AAR package (--extra-packages),
#     plus target/android/resources.ap_ (binary resources), merged assets and manifest;
#  3. writes Robolectric's com/android/tools/test_config.properties.
# Usage: aapt.sh <project.basedir> <project.build.directory> <project.build.outputDirectory>
set -euo pipefail
BASEDIR=$1
OUT=$2
CLASSES=$3
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
ANDROID=$OUT/android
AARDIR=$OUT/aar
TESTCFG=$OUT/generated-test-resources/aapt/com/android/tools
rm -rf "$GEN" "$ANDROID" "$AARDIR"
mkdir -p "$GEN" "$ANDROID/assets" "$AARDIR" "$TESTCFG" "$CLASSES"

unzip_to() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}
# AARs are built for aapt2; rewrite the few constructs aapt v1 rejects
aapt1_compat() { # res-dir
  # resources qualified for API 30+ use framework attrs/colors that the API 29 framework-res lacks
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr ([^>]*)format="[^"]*"([^>]*name="android:)#<attr \1\2#g' \
    -e 's#<attr (name="android:[^"]*")([^>]*) format="[^"]*"#<attr \1\2#g'
  # aapt v1 rejects a forward @id/x (aapt2 accepts it): make every id reference create the id
  find "$1" -name '*.xml' -not -path '*/values*' -type f -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

[ -d "$BASEDIR/src/main/assets" ] && cp -R "$BASEDIR/src/main/assets/." "$ANDROID/assets/"
resargs=(-S "$BASEDIR/src/main/res")
pkgs=()
i=0
# Maven class path order: direct dependencies in POM order, then transitive ones
for aar in $(tr ':' '\n' < "$OUT/aar-files.txt"); do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  d=$AARDIR/$(printf '%03d' $i)-$(basename "$aar" .aar)
  unzip_to "$aar" "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip_to "$jar" "$CLASSES"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt1_compat "$d/res"
    resargs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(manifest_package "$d/AndroidManifest.xml")"); fi
  if [ -d "$d/assets" ]; then cp -Rn "$d/assets/." "$ANDROID/assets/"; fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/META-INF/versions" "$CLASSES/module-info.class"
# app/resources/ViewIds reads R.id of its own package
pkgs+=(app.resources)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

cp "$MANIFEST" "$ANDROID/AndroidManifest.xml"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${resargs[@]}" -A "$ANDROID/assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$ANDROID/resources.ap_"

cat > "$TESTCFG/test_config.properties" <<CFG
android_merged_manifest=$ANDROID/AndroidManifest.xml
android_merged_assets=$ANDROID/assets
android_resource_apk=$ANDROID/resources.ap_
android_custom_package=$(manifest_package "$MANIFEST")
CFG
echo "aapt.sh: $i AARs, $(( ${#resargs[@]} / 2 )) res dirs linked, R classes for app + ${#pkgs[@]} library packages"
