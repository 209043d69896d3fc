#!/usr/bin/env bash
# Android steps that Maven has no plugin for, run in generate-sources:
#  1. unpack each AAR (listed by maven-dependency-plugin in target/aars.txt): its classes go to
#     target/classes, its res/ is edited so that Debian's aapt v1 can read it;
#  2. aapt makes R.java for the app and every library package, and the resources apk;
#  3. src/main/java, less the files named in build/excluded-sources.txt, and stubs/java are linked
#     into target/selected-src;
#  4. Robolectric's test_config.properties points at the manifest and the resources apk.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

resdirs=(); pkgs=()
IFS=: read -ra aars < $T/aars.txt || true
for a in "${aars[@]}"; do
  [ -n "$a" ] || continue
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

# part: libs: the stand-ins in stubs/ bring their own resources and R packages, as their AARs would
if [ -d stubs/res ]; then
  resdirs+=(-S stubs/res)
  pkgs+=(com.stripe.android com.payment.paymentsdk)
fi
# end part: libs

# part: player: R for the player core, whose code reads its strings as com.bitmovin.player.core.R
pkgs+=(com.bitmovin.player.core)
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${resdirs[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

rm -rf $T/selected-src; mkdir -p $T/selected-src
declare -A excluded=()
while read -r p _; do excluded[$p]=1; done < <(grep -v -e '^#' -e '^[[:space:]]*$' build/excluded-sources.txt)
link() { # $1 root, $2 path under it (optional)
  find "$1${2:+/$2}" -type f \( -name '*.java' -o -name '*.kt' \) | while read -r f; do
    rel=${f#"$1"/}; [ -z "${excluded[$rel]:-}" ] || continue
    mkdir -p "$T/selected-src/$(dirname "$rel")"; ln -sf "$top/$f" "$T/selected-src/$rel"
  done
}
link src/main/java
[ -d stubs/java ] && link stubs java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.zentadex.motivationgym
PROPS
