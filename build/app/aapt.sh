#!/usr/bin/env bash
# Makes R.java (the app's and one per library package, same ids) and target/resources.apk with Debian's aapt v1,
# from src/main/res and the AAR libraries' res/ (copies rewritten by SanitizeRes.java), and writes the
# test_config.properties through which Robolectric finds the resource apk. Skips itself when nothing changed.
set -euo pipefail
root=$1; target=$2; aars=$3
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/generated-sources/r
stamp=$target/aapt.stamp
config=$target/generated-test-config/com/android/tools/test_config.properties
if [ -f "$stamp" ] && [ -f "$config" ] && grep -q "$target/resources.apk" "$config" \
   && [ -z "$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" \
        "$root/build/extra-r-packages.txt" "$aars/.done" "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$target/lib-res" "$out"; mkdir -p "$target/lib-res" "$out" "$(dirname "$config")"
args=(); packages=()
for lib in $(find "$aars" -name AndroidManifest.xml -printf '%h\n' | sort); do
  res=$lib/res
  [ -d "$res" ] && [ -n "$(ls -A "$res")" ] || continue
  copy=$target/lib-res/$(echo "${lib#$aars/}" | tr '/' '_')
  cp -r "$res" "$copy"
  args+=(-S "$copy")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
java "$(dirname "$0")/SanitizeRes.java" "$target"/lib-res/*
extra=$(printf '%s\n' "${packages[@]}" $(cat "$root/build/extra-r-packages.txt" 2>/dev/null) | sort -u | paste -sd: -)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${assets[@]}" \
  -S "$root/src/main/res" "${args[@]}" -I "$framework" --extra-packages "$extra" \
  -J "$out" -F "$target/resources.apk"
find "$out" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s{^\s*\n}{}gm'
# aapt v1 knows no android:lStar (API 31), which the sanitizer drops from androidx.core's ColorStateListItem; core's
# compiled code still reads ColorStateListItem_android_lStar. Put it back in each R: the attr's framework id in the
# array (kept sorted, as obtainStyledAttributes needs) and every index of that styleable renumbered.
find "$out" -name R.java -print0 | xargs -0 perl -0pi -e '
  if (/int\[\] ColorStateListItem = \{\s*([^}]*)\}/) {
    my @ids = map { hex } grep { length } split /[\s,]+/, $1; my %old;
    while (/int ColorStateListItem_(\w+) = (\d+);/g) { $old{$1} = $ids[$2]; }
    $old{android_lStar} = 0x01010647; @ids = sort { $a <=> $b } values %old; my %at; @at{@ids} = 0..$#ids;
    my $arr = join(", ", map { sprintf "0x%08x", $_ } @ids);
    s/int\[\] ColorStateListItem = \{[^}]*\}/int[] ColorStateListItem = { $arr }/;
    s/\n[^\n]*int ColorStateListItem_\w+ = \d+;//g;
    my $idx = join("", map { "\n        public static final int ColorStateListItem_$_ = $at{$old{$_}};" } sort keys %old);
    s/(int\[\] ColorStateListItem = \{[^}]*\};)/$1$idx/;
  }'
printf 'android_resource_apk=%s\n' "$target/resources.apk" > "$config"
touch "$stamp"
