#!/bin/bash
# Run by the pom (generate-sources) after maven-dependency-plugin copied the AARs to target/aar/{main,test}/
# and android-all 14 (only the framework that aapt2 links against) to target/aar/framework.jar.
# 1. lays the sources that are in the build into target/src: src/main/java less excluded-sources.txt;
# 2. unpacks each AAR; its classes go to target/classes (main) or target/test-classes (test scope);
# 3. aapt2 makes the app's R, the R of every project package that imports one, and every AAR's R (same ids);
# 4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/src" && cp -al src/main/java "$T/src"
# kapt's processors take a class already on the class path (target/classes) as done and skip it: drop the
# classes of the last run's generated sources first
G=$T/generated-sources/kapt/compile
[ ! -d "$G" ] || (cd "$G" && find . -name '*.java') | sed 's/\.java$//' | while read -r f; do rm -f "$T/classes/$f.class" "$T/classes/$f"\$*.class; done
{ grep -v '^\s*\(#\|$\)' excluded-sources.txt || true; } | sed 's|^src/main/java/||' | (cd "$T/src" && xargs -r rm -f --)
# Kotlin finds a Java source by its folder: the folders under ir/priviLor other than familybank hold package ir.privilor
(cd "$T/src/ir" && mkdir privilor && for d in priviLor/*; do [ "${d##*/}" = familybank ] || mv "$d" privilor/; done)
# the project's own packages that use an R of their own (R is made for each, with the app's ids)
own=(ir.privilor.familybank ir.privilor.core ir.privilor.core_ui ir.privilor.ai_presentation
  ir.privilor.consultation_presentation ir.privilor.login_presentation ir.privilor.lottery_fund_presentation
  ir.privilor.lottery_fund_presentation.base ir.privilor.lucky_draw_presentation ir.privilor.messages_presantation
  ir.privilor.notifications_presentation ir.privilor.onboarding_presentation ir.privilor.transactions_presentaiton
  ir.privilor.universal_presentation)
rm -rf "$T/flat" "$T/r-src" "$T/resources.ap_" && mkdir -p "$T/flat" "$T/r-src"
pk=("${own[@]}"); flat=()
for s in main test; do
  out=$T/classes; [ $s = test ] && out=$T/test-classes
  mkdir -p "$out"
  for f in "$T"/aar/$s/*.aar; do
    d=${f%.aar}; n=$(basename "$d")
    if [ ! -f "$out/.$n.stamp" ] || [ "$f" -nt "$out/.$n.stamp" ]; then
      rm -rf "$d"; unzip -q -o "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -q -o "$j" -d "$out"; done
      touch "$out/.$n.stamp"
    fi
    pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ ! -d "$d/res" ] || { aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"; flat+=(-R "$T/flat/$n.zip"); }
  done
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
# Manifest for tests = the app's + the <application> children of test-scope AARs (ui-test-manifest's
# ComponentActivity, which createComposeRule() launches). Main AARs' providers are left out on purpose.
M=$T/AndroidManifest.xml
{ sed '/<\/application>/,$d' src/main/AndroidManifest.xml
  for m in "$T"/aar/test/*/AndroidManifest.xml; do sed -n '/<application>/,/<\/application>/p' "$m" | sed '1d;$d'; done
  sed -n '/<\/application>/,$p' src/main/AndroidManifest.xml; } > "$M"
aapt2 link -I "$T/aar/framework.jar" --manifest "$M" "${flat[@]}" -R "$T/flat/app.zip" --auto-add-overlay \
  --java "$T/r-src" --extra-packages "$(printf '%s\n' "${pk[@]}" | sort -u | grep -vx "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$M" | head -1)" | paste -sd:)" \
  -o "$T/resources.ap_" 2> >(grep -v "Unknown chunk type" >&2)
javac -nowarn -d "$T/classes" $(find "$T/r-src" -name '*.java')
mkdir -p "$T/test-classes/com/android/tools"
printf '%s\n' "android_merged_manifest=$M" "android_resource_apk=$T/resources.ap_" \
  "android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$M" | head -1)" \
  > "$T/test-classes/com/android/tools/test_config.properties"
