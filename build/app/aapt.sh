#!/usr/bin/env bash
# Links the app's resources with those of every unpacked AAR, with Debian's aapt against Debian's framework-res
# (Android 10): writes R.java for the app package and for each library package (--extra-packages, the same ids),
# the linked resources (res.ap_) and the properties through which Robolectric reads them (binary resources).
# Usage: aapt.sh <project root> <build/libs/target> <this module's target>
set -euo pipefail
root=$1; libs=$2; target=$3
res="$target/aar-res"; gen="$target/generated-sources/r"
rm -rf "$res" "$gen" && mkdir -p "$res" "$gen" "$target/test-classes/com/android/tools"
args=(); pkgs=()
for dir in "$libs"/aars/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] || continue
  # The old support libraries' resources are AndroidX's under their old packages (with some attribute formats
  # that clash): their R classes come from the merged AndroidX resources, their own res/ is left out.
  # Only the drawables that no AndroidX library has under the same name (appcompat-v7's text-select handles, which
  # its AppCompatDrawableManager reads) are linked from them, for their R.
  case "$name" in com.android.support.*|android.arch.*)
    python3 - "$dir/res" "$res/$name" "$libs"/aars/androidx.*/res <<'PY'
import pathlib, shutil, sys
own, out, others = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2]), sys.argv[3:]
have = {f.stem.split(".")[0] for d in others for f in pathlib.Path(d).glob("drawable*/*")}
for f in own.glob("drawable*/*"):
    if f.stem.split(".")[0] not in have:
        (out / f.parent.name).mkdir(parents=True, exist_ok=True)
        shutil.copy(f, out / f.parent.name / f.name)
PY
    [ -d "$res/$name" ] && args+=(-S "$res/$name")
    continue;;
  esac
  # android:lStar (API 31) is not in the API 29 framework that Debian's aapt links against: the colour
  # state lists of androidx.core 1.7+ lose that one attribute, the rest of each resource stays.
  cp -r "$dir/res" "$res/$name"
  grep -rl 'android:lStar' "$res/$name" | xargs -r sed -i -e 's/ *android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d' || true
  # Debian's aapt reads <item type="id"/>, not the newer <id/> tag.
  grep -rl '<id name=' "$res/$name" | xargs -r sed -i 's/<id name="\([^"]*\)"\( *\/>\)/<item type="id" name="\1"\2/g' || true
  # ... nor an @id/ that only a later view declares (aapt2 collects ids first): such references become @+id/.
  grep -rl '"@id/' "$res/$name" | xargs -r sed -i 's/"@id\//"@+id\//g' || true
  # ... nor a format given again for a framework attribute (constraintlayout's android:translationX).
  python3 - "$res/$name" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    text = f.read_text(encoding="utf-8")
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ""
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if new != text: f.write_text(new, encoding="utf-8")
PY
  args+=(-S "$res/$name")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'renbevio.app.com.renbevio' | paste -sd:)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$target/res.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: each R's ColorStateListItem gets the framework's
# lStar attribute (android.R.attr.lStar, API 31) back in its sorted place, as aapt2 would have made it.
python3 - "$gen" <<'PY'
import pathlib, re, sys
LSTAR = 0x01010647
for f in pathlib.Path(sys.argv[1]).rglob("R.java"):
    t = f.read_text()
    m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", t)
    if not m or "ColorStateListItem_android_lStar" in t: continue
    ids = [int(v, 16) for v in m.group(1).split(",") if v.strip()]
    names = {int(i): n for n, i in re.findall(r"public static final int ColorStateListItem_(\w+) = (\d+);", t)}
    pairs = sorted([(a, names[i]) for i, a in enumerate(ids)] + [(LSTAR, "android_lStar")])
    index = {n: i for i, (_, n) in enumerate(pairs)}
    t = t.replace(m.group(0), "public static final int[] ColorStateListItem = {\n            "
                  + ", ".join("0x%08x" % a for a, _ in pairs) + "\n        };\n"
                  + "        public static final int ColorStateListItem_android_lStar = %d;" % index["android_lStar"])
    t = re.sub(r"(public static final int ColorStateListItem_(\w+) = )\d+;", lambda x: x.group(1) + str(index[x.group(2)]) + ";", t)
    f.write_text(t)
PY
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/res.ap_
android_merged_assets=$root/src/main/assets
PROPS
