#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes (and libs/*.jar) into target/classes
# (test-scope AARs into target/test-classes), then let Debian's aapt build R for the app and for every
# AAR package from src/main/res plus the AARs' res, and the resource package that Robolectric loads.
set -euo pipefail
base=${1:-.}
cd "$base"
target=target
unpack=$target/aar
gen=$target/generated-sources/r
mkdir -p "$unpack" "$gen" "$target/classes" "$target/test-classes"

extract() { # aar-file, class output dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$unpack/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out"
      rm -f "$out"/module-info.class "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA
    done
    if [ -d "$dir/res" ]; then
      # Fix-ups for Debian's aapt (API 29 framework-res).
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  echo "$dir"
}

dirs=()
for aar in "$target"/aar-files/*.aar; do dirs+=("$(extract "$aar" "$target/classes")"); done
for aar in "$target"/aar-test-files/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$target/aar-files/$(basename "$aar")" ] || extract "$aar" "$target/test-classes" > /dev/null
done

res_args=(-S src/main/res)
packages=com.whalemediamy.whalelive.livestream:com.netease.nimlib
for dir in "${dirs[@]}"; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

stamp=$target/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$target/aar-files" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"
touch "$stamp"
