#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars and puts its classes into
#     target/classes, so that kotlinc, javac and surefire all see them;
#  2. runs aapt over src/main/res and every AAR's res/ (and the AARs' assets/, gathered into
#     target/assets), writing R (for the app's package and each library's package) and the resource
#     apk that Robolectric reads;
#  3. stages the sources that are in the build (src/main/java and the stand-ins under stubs/, less
#     the files listed in pom.xml's build.excluded property) into target/staged-src.
set -euo pipefail
target=$1; shift
base=$(cd "$target/.." && pwd)
excluded=$(echo $*)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar-unpacked" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  # the AARs' assets (ThreeTenABP's time-zone data) go into the resource apk too
  if [ -d "$dir/assets" ]; then mkdir -p "$target/assets" && cp -r "$dir/assets/." "$target/assets/"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  $([ -d "$target/assets" ] && echo -A "$target/assets") \
  -J "$target/generated-sources/r" \
  -F "$target/resources.apk" \
  ${extra:+--extra-packages "$extra"}

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
PROPS

staged="$target/staged-src"
rm -rf "$staged" && mkdir -p "$staged"
(cd "$base/src/main/java" && find . -name '*.java' -o -name '*.kt') | while read -r f; do
  f=${f#./}
  case " $excluded " in *" $f "*) continue ;; esac
  mkdir -p "$staged/$(dirname "$f")" && cp "$base/src/main/java/$f" "$staged/$f"
done
for stub in "$base"/stubs/*/java; do
  [ -d "$stub" ] && cp -r "$stub"/. "$staged"/
done
exit 0
