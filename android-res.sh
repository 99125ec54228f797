#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has put every AAR
# under target/aar/<scope>/.
#  1. unzips each AAR; puts the classes of its classes.jar (and libs/*.jar) on the class path by
#     unzipping them into target/classes (compile/runtime scope) or target/test-classes (test scope);
#  2. patches AAR res/ for aapt v1 (it predates aapt2-only syntax);
#  3. runs Debian's aapt once: R.java for the app and for every library package + target/resources.ap_;
#  4. copies src/main/java to target/main-src, the compilers' source root, less the first-commit
#     folders and files named in $1 that are not in the build yet (the pom's excluded.sources).
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/main-src; cp -r src/main/java $T/main-src
for x in ${1:-}; do rm -rf "$T/main-src/$x"; done
FW=/usr/share/android-framework-res/framework-res.apk            # Debian android-framework-res (API 29)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=()
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}; scope=$(basename "$(dirname "$aar")")
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do   # keeps META-INF/*.kotlin_module, which kotlinc needs
    if [ -f "$j" ]; then unzip -qqo "$j" -d $out; fi
  done
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ]; then
    # aapt v1 knows no <id name=".."/>, no format on an android: attr in a declare-styleable,
    # no fraction in a <dimen> tag, no forward @id/ reference, and no <macro> (aapt2 only).
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    if grep -qs '<macro ' "$d"/res/values/values.xml; then
      sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' "$d"/res/values/values.xml > "$d/macros.sed"
      sed -i '/^ *<macro name=/d' "$d"/res/values/values.xml
      grep -rl '@macro/' "$d/res" | xargs -r sed -i -f "$d/macros.sed"
    fi
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FW" \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
