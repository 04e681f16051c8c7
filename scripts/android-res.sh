#!/usr/bin/env bash
# Android resource + AAR step, run by maven-antrun-plugin in generate-sources:
#   android-res.sh BASEDIR TARGETDIR [FRAMEWORK_RES_APK]
# 1. extracts every target/aar-files/*.aar (copied there by maven-dependency-plugin) to target/aars/<name>/
# 0. stages src/main/java less the files in left-out.txt to target/app-src (the compiled sources)
#    and unzips its classes.jar (+ libs/*.jar) into target/aar-classes, copied to target/classes at the end
#    of each run -> on the compile AND test class path
# 2. makes the AAR res (and a staged copy of src/main/res) acceptable to aapt v1 (scripts/fix-aar-res.py)
# 3. aapt v1 -> target/generated-sources/r/**/R.java (app + every AAR package) and target/resources.ap_
# 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1; TGT=$2; FW=${3:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AARF=$TGT/aar-files; AARS=$TGT/aars; CLS=$TGT/aar-classes; RGEN=$TGT/generated-sources/r
for t in aapt unzip python3; do
  command -v $t >/dev/null || { echo "android-res.sh: '$t' missing: run scripts/setup-tools.sh" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "android-res.sh: $FW missing: run scripts/setup-tools.sh" >&2; exit 1; }
mkdir -p "$AARS" "$CLS" "$RGEN" "$TGT/test-classes/com/android/tools"

# --- app sources: src/main/java less the files named in left-out.txt (each with why) -> target/app-src
SRC=$TGT/app-src; rm -rf "$SRC"; cp -r "$BASE/src/main/java" "$SRC"
sed -e 's/#.*//' "$BASE/left-out.txt" | awk 'NF{print $1}' | (cd "$SRC" && xargs -r rm -f --)

# public attrs of the framework aapt links against (newer android:X references get stripped from AAR res)
FWATTRS=$TGT/framework-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FW" \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_0-9]*\):.*/\1/p' > "$FWATTRS"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# --- app res: staged copy; aapt v1 has no 'navigation' type -> compile res/navigation*/ as res/xml*/
STAGE=$TGT/app-res-staged; rm -rf "$STAGE"; cp -r "$BASE/src/main/res" "$STAGE"; NAVS=""
if compgen -G "$STAGE/navigation*" >/dev/null; then
  NAVS=$(cd "$STAGE" && ls navigation*/ | grep '\.xml$' | sed 's/\.xml$//' | sort -u | paste -sd, -)
  for d in "$STAGE"/navigation*; do
    x=$STAGE/xml${d#$STAGE/navigation}; mkdir -p "$x"
    for f in "$d"/*.xml; do sed 's#"@id/#"@+id/#g' "$f" > "$x/$(basename "$f")"; done  # aapt1: no forward @id
    rm -rf "$d"
  done
  grep -rl '@navigation/' "$STAGE" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
python3 "$BASE/scripts/fix-aar-res.py" "$FWATTRS" "$STAGE"
resargs=(-S "$STAGE")             # aapt1: with several -S the first match wins -> app res first

# --- AARs
pkgs=()
shopt -s nullglob
for f in "$AARF"/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then   # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level functions
        unzip -q -o "$j" -d "$CLS" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
          'module-info.class' 'META-INF/versions/*/module-info.class' 2> >(grep -v 'excluded filename not matched' >&2)
      fi
    done
    [ -d "$d/res" ] && python3 "$BASE/scripts/fix-aar-res.py" "$FWATTRS" "$d/res"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

# --- aapt v1 (Debian 'aapt', Android 10): R.java for the app + every AAR package, binary resource apk
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${resargs[@]}" "${assets[@]}" \
  -J "$RGEN" -F "$TGT/resources.ap_" ${extra:+--extra-packages "$extra"}

# --- R.navigation.<name> aliases of R.xml.<name> (the graphs were compiled as xml resources)
if [ -n "$NAVS" ]; then
  python3 - "$RGEN/${APP_PKG//.//}/R.java" "$NAVS" <<'PYEOF'
import re, sys
path, names = sys.argv[1], sys.argv[2].split(",")
src = open(path).read()
xml = re.search(r"public static final class xml \{(.*?)\n    \}", src, re.S).group(1)
fields = "".join("        public static final int %s=%s;\n"
                 % (n, re.search(r"\bint %s=(0x[0-9a-f]+);" % re.escape(n), xml).group(1)) for n in names)
i = src.rstrip().rfind("}")
open(path, "w").write(src[:i] + "    public static final class navigation {\n" + fields + "    }\n" + src[i:])
PYEOF
fi

# --- Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys
cat > "$TGT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TGT/resources.ap_
android_custom_package=$APP_PKG
PROPS
# --- target/classes starts from the AAR classes alone each build, so no stale class of a left-out file
#     stays on the class path (hard links: no copy)
rm -rf "$TGT/classes"; cp -al "$CLS" "$TGT/classes"
echo "android-res.sh: $(ls "$AARF"/*.aar | wc -l) AARs, R for $APP_PKG + ${#pkgs[@]} library packages, $TGT/resources.ap_"
