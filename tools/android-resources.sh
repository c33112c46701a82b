#!/usr/bin/env bash
# Android resource/AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
#   usage: android-resources.sh BASEDIR TARGET_DIR AAPT FRAMEWORK_RES_APK
# In:  TARGET/aar/main/*.aar, TARGET/aar/test/*.aar  (maven-dependency-plugin copy-dependencies)
#      BASEDIR/src/main/AndroidManifest.xml, BASEDIR/src/main/res
# Out: TARGET/src-main       <- src/main/java less tools/build-excludes.txt
#      TARGET/classes       <- classes.jar (+ libs/*.jar) of every main AAR
#      TARGET/test-classes  <- classes.jar of test-only AARs
#      TARGET/generated-sources/aapt/**/R.java  (app package + every library package)
#      TARGET/android/resources.ap_             (compiled manifest + resources.arsc + res/)
#      TARGET/generated-test-resources/android/com/android/tools/test_config.properties
set -euo pipefail
base=$1; target=$2; aapt=$3; fw=$4
api=29   # API level of the framework-res.apk aapt compiles against (Debian: Android 10)

# the sources that build: a copy of src/main/java less the paths (globs) in tools/build-excludes.txt
rm -rf "$target/src-main"; cp -r "$base/src/main/java" "$target/src-main"
( cd "$target/src-main"; shopt -s globstar nullglob; grep -vE '^\s*(#|$)' "$base/tools/build-excludes.txt" | while read -r p; do rm -rf $p; done )

aars=$target/aar; work=$target/android; gen=$target/generated-sources/aapt
cfg=$target/generated-test-resources/android/com/android/tools
rm -rf "$work" "$gen"
mkdir -p "$work/x" "$work/res" "$gen" "$cfg" "$target/classes" "$target/test-classes"
: > "$work/styleable-patches.txt"; : > "$work/navigation-names.txt"

# attributes the framework-res.apk knows (android:lStar etc. are newer)
"$aapt" dump resources "$fw" | grep -o 'android:attr/[A-Za-z0-9_]*' | sed 's|android:attr/||' | sort -u > "$work/known-attrs.txt"

# stage_res SRC_RES OUT [R.txt]: copy a res/ tree into a form aapt (v1, API 29) accepts
stage_res() {
  local src=$1 out=$2 rtxt=${3:-}
  mkdir -p "$out"
  for d in "$src"/*/; do
    [ -d "$d" ] || continue
    local q; q=$(basename "$d")
    # configurations newer than the framework (-v30 and up) reference android:color/system_*
    # etc. that API-29 framework-res lacks: leave them out
    if [[ $q =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] > api )); then continue; fi
    # aapt v1 has no "navigation" resource type: compile graphs as xml resources
    # (R.navigation.* is re-added as an alias class by PatchR.java)
    if [[ $q == navigation* ]]; then
      mkdir -p "$out/xml${q#navigation}"; cp "$d"/* "$out/xml${q#navigation}/"
      ls "$d" | sed 's/\.xml$//' >> "$work/navigation-names.txt"
      continue
    fi
    mkdir -p "$out/$q"; cp -r "$d"/. "$out/$q/"
  done
  { grep -rlF '@navigation/' "$out" --include='*.xml' || true; } | xargs -r sed -i 's|@navigation/|@xml/|g'
  # aapt2 accepts forward references to ids (@id/x before @+id/x); aapt v1 does not
  find "$out" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's|"@id/|"@+id/|g'
  # aapt2-only value syntax -> aapt v1: <id name=x/> -> <item type=id>; <dimen>30%</dimen> ->
  # <item type=dimen>30%</item>; no format= on android:
  # attrs (aapt v1: "already defined"); <macro> (material) expanded in place, then removed
  find "$out" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's|<id name="([^"]+)"[[:space:]]*/>|<item name="\1" type="id"/>|g' \
    -e 's|<dimen name="([^"]+)">([^<]*%)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
    -e 's|<attr format="[^"]*" name="(android:[^"]+)"|<attr name="\1"|g' \
    -e 's|<attr name="(android:[^"]+)" format="[^"]*"|<attr name="\1"|g'
  { grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$out" --include='*.xml' || true; } \
    | sed -E -e 's/[&\\|]/\\&/g' -e 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$out.macros.sed"
  if [ -s "$out.macros.sed" ]; then
    { grep -rlF '@macro/' "$out" --include='*.xml' || true; } | xargs -r sed -i -E -f "$out.macros.sed" -f "$out.macros.sed"
    find "$out" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i '/<macro name=/d'
  fi
  # drop uses of android: attributes unknown to the framework (e.g. android:lStar)
  { grep -rhoE 'name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=' "$out" --include='*.xml' || true; } \
    | sed -E 's/^name="android:|"$|^android:|=$//g' | sort -u | comm -23 - "$work/known-attrs.txt" \
    | while read -r a; do
        echo "[android-resources] dropping android:$a from $(basename "$out")" >&2
        { grep -rlE "android:$a\b" "$out" --include='*.xml' || true; } | xargs -r sed -i -E \
          -e "/<(attr|item) name=\"android:$a\"/d" -e "s/ android:$a=\"[^\"]*\"//g"
        # styleables that listed it must keep their S_android_<a> field (library code reads
        # it): record styleable, attr and the real attr id from the library's R.txt
        [ -n "$rtxt" ] || continue
        { grep -E "^int styleable [A-Za-z0-9_]+_android_$a " "$rtxt" || true; } | while read -r _ _ f idx; do
          s=${f%_android_$a}
          id=$(grep -E "^int\[\] styleable $s \{" "$rtxt" | sed -E 's/.*\{(.*)\}.*/\1/' | tr -d ' ' | cut -d, -f$((idx + 1)))
          echo "$s android_$a $id" >> "$work/styleable-patches.txt"
        done
      done
}

packages=(); resdirs=()
unpack() {  # $1 = aar file, $2 = classes output dir
  local name; name=$(basename "$1" .aar)
  local x=$work/x/$name
  mkdir -p "$x"; unzip -q -o "$1" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$2"
  if [ -d "$x/libs" ]; then for j in "$x"/libs/*.jar; do unzip -q -o "$j" -d "$2"; done; fi
  # a library needs an R class only if it has symbols (R.txt non-empty)
  [ -s "$x/R.txt" ] || return 0
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  [ -d "$x/res" ] || return 0
  stage_res "$x/res" "$work/res/$name" "$x/R.txt"
  resdirs+=(-S "$work/res/$name")
}

for f in "$aars"/main/*.aar; do unpack "$f" "$target/classes"; done
for f in "$aars"/test/*.aar; do
  [ -e "$aars/main/$(basename "$f")" ] || unpack "$f" "$target/test-classes"
done
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

appres=()
if [ -d "$base/src/main/res" ]; then
  stage_res "$base/src/main/res" "$work/app-res"
  appres=(-S "$work/app-res")
fi
# com.galvevo.net: the app's network-log screen reads its resources through that package's R
extra=$(printf '%s\n' "${packages[@]}" com.galvevo.net | sort -u | paste -sd: -)

# One aapt run: app res first, library res as overlays; R.java for the app package and,
# via --extra-packages, an R.java with the same ids for every library package.
"$aapt" package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${appres[@]}" "${resdirs[@]}" \
  -J "$gen" --extra-packages "$extra" --output-text-symbols "$work" \
  -F "$work/resources.ap_"

sort -u -o "$work/styleable-patches.txt" "$work/styleable-patches.txt"
sort -u -o "$work/navigation-names.txt" "$work/navigation-names.txt"
java "$base/tools/PatchR.java" "$gen" "$work/styleable-patches.txt" "$work/navigation-names.txt"

cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
EOF
