#!/usr/bin/env bash
# Does the part of an Android build that Maven has no plugin for: unpacks the AARs that
# maven-dependency-plugin copied to target/aar (their classes go to target/classes), compiles
# src/main/res with the libraries' res through Debian's aapt, writes R for the app and for each
# library package, and tells Robolectric where the compiled resources are.
# Usage: android-resources.sh <framework-res.apk> <android-all jar>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
android_all=$2
target=$PWD/target
rm -rf "$target/aar-unpacked" "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

resource_dirs=()
library_packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unpacked=$target/aar-unpacked/$name
  mkdir -p "$unpacked"
  unzip -q -o "$aar" -d "$unpacked"
  for jar in "$unpacked"/classes.jar "$unpacked"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x "META-INF/*" > /dev/null 2>&1
  done
  if [ -s "$unpacked/R.txt" ]; then
    library_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$unpacked/res" ]; then
    cp -r "$unpacked/res" "$target/aar-res/$name"
    resource_dirs+=(-S "$target/aar-res/$name")
  fi
done

# aapt 1 reads only part of what aapt 2 writes into library resources.
python3 scripts/aapt1-compat.py "$target/aar-res" "$android_all" "$target/aapt1-compat" src/main/res

# The second -I only adds ids past the end of framework-res's tables, which aapt warns about.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resource_dirs[@]}" \
  -I "$framework" -I "$target/aapt1-compat/android-extra.apk" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>&1 \
  | { grep -v -e '^ResourceType W' -e 'Package not found for resource #01' || true; }
[ "${PIPESTATUS[0]}" = 0 ]

# Each library reads its own R; its classes extend the app's, whose fields hold the final ids.
app_r=$target/generated-sources/r/com/garbeto/weather/R.java
sed -i 's/public static final class/public static class/' "$app_r"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {/\1/p' "$app_r")
for package in $(printf '%s\n' "${library_packages[@]}" | sort -u); do
  [ "$package" = com.garbeto.weather ] && continue
  dir=$target/generated-sources/r/${package//.//}
  mkdir -p "$dir"
  {
    echo "package $package;"
    echo "public final class R {"
    for type in $types; do
      echo "  public static final class $type extends com.garbeto.weather.R.$type {}"
    done
    echo "}"
  } > "$dir/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garbeto.weather
EOF
