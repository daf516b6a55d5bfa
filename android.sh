#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources (after maven-dependency-plugin copied every AAR
# to target/aar-files at initialize). Needs Debian packages: aapt android-framework-res unzip.
#  1. unzip each AAR into target/aars/<artifactId-version>/
#  2. unzip each AAR's classes.jar (and libs/*.jar) into target/classes, so that Kotlin, javac and
#     surefire see them (Maven puts target/classes on the compile and test class paths)
#  3. aapt: R.java for the app package and for every library package that has resources
#     (into target/generated-sources/r, a source root added by exec-maven-plugin's <sourceRoot>),
#     and the compiled resource apk target/android/resources.ap_ that Robolectric loads
#     (named in src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
base=$1
build=$2
fw=/usr/share/android-framework-res/framework-res.apk   # API 29 resources (Debian)
aars=$build/aars
out=$build/android
gen=$build/generated-sources/r
classes=$build/classes

rm -rf "$aars" "$out" "$gen"
mkdir -p "$aars" "$out" "$gen" "$classes"

# 1 + 2
for f in "$build"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
  done
done
rm -f "$classes/META-INF/MANIFEST.MF"

# AAR resources are written for aapt2; make them acceptable to aapt (v1):
#  - <id name="x"/> (aapt2 short form)            -> <item type="id" name="x"/>
#  - <attr name="android:foo" format="..."/> inside a declare-styleable -> drop the format
#    (aapt v1: 'Attribute "android:translationX" has already been defined', constraintlayout 2.1.4)
find "$aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/s# format="[^"]*"##'

# Debian's framework-res.apk is API 29 and lacks android:attr/lStar (API 31), which androidx.core
# >= 1.7 declares in <declare-styleable name="ColorStateListItem">. A tiny extra "android" package
# that defines only that attribute, at its real public id, lets aapt resolve it (ids are stable, and
# at run time Robolectric uses the API 35 framework, which has it).
mkdir -p "$out/stub/res/values"
cat > "$out/stub/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$out/stub/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x0101063e"/>
</resources>
EOF
aapt package -f -x -M "$out/stub/AndroidManifest.xml" -S "$out/stub/res" -F "$out/android-stub.apk"

# aapt (v1) knows no res/navigation type: copy the app's res, move navigation/*.xml to xml/,
# rewrite @navigation/ to @xml/, and add an R.navigation alias class afterwards.
cp -r "$base/src/main/res" "$out/res"
navs=()
if [ -d "$out/res/navigation" ]; then
  mkdir -p "$out/res/xml"
  for n in "$out"/res/navigation/*.xml; do
    navs+=("$(basename "$n" .xml)")
    mv "$n" "$out/res/xml/"
  done
  rmdir "$out/res/navigation"
  grep -rl '@navigation/' "$out/res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
# aapt v1 rejects forward references to ids (nav graph startDestination, constraints to later
# views) that aapt2 accepts: make every "@id/" in the app's non-values XML an "@+id/".
find "$out/res" "$aars" -path '*/res/*' -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# -S order = precedence (first wins): the app, then the libraries
res_args=(-S "$out/res")
declare -A lib_rtxt=()        # library package -> its R.txt files
for d in "$aars"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"
  fi
done

# app R.java (all resources) into $gen, all final ids into $out/R.txt; the app's assets go into the apk
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay "${assets[@]}" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$fw" -I "$out/android-stub.apk" \
  -J "$gen" --output-text-symbols "$out" \
  -F "$out/resources.ap_" 2>&1 | grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' || true
[ -f "$out/resources.ap_" ] && [ -f "$out/R.txt" ] || { echo "aapt failed" >&2; exit 1; }

# A small R.java per library package, holding only the symbols of that library's R.txt, with
# the app's final ids (what the Android Gradle plugin does). aapt's --extra-packages would give
# every library an R with all ~5000 symbols (~1.5 MB of source each, ~38 MB here: +8 s of compile).
for p in "${!lib_rtxt[@]}"; do
  mkdir -p "$gen/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    { k = $2 " " $3
      if (seen[k]++) next
      if (!(k in val)) next   # stale symbol of an older dependency (transition 1.4.1 has such): absent with --extra-packages too
      body[$2] = body[$2] "        public static final " typ[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "    public static final class %s {\n%s    }\n", t, body[t]
          print "}" }' "$out/R.txt" ${lib_rtxt[$p]} > "$gen/${p//.//}/R.java"
done

# R.navigation.<graph> = R.xml.<graph>
if [ ${#navs[@]} -gt 0 ]; then
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
  r=$gen/${pkg//.//}/R.java
  cls="    public static final class navigation {"
  for n in "${navs[@]}"; do cls+=" public static final int $n = xml.$n;"; done
  cls+=" }"
  sed -i "0,/^public final class R {/s##public final class R {\n$cls#" "$r"
fi
echo "android.sh: $(ls "$aars" | wc -l) AARs unpacked; R.java for the app + ${#lib_rtxt[@]} library packages"
