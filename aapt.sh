# AARs in target/aars: classes to target/classes; their res and ours through aapt to R and resources.ap_.
set -e
cd target
mkdir -p classes generated-sources/r
res=() pkgs=()
for a in aars/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  # aapt 1 reads <item type="id"/> but not the <id/> tag of newer libraries
  [ -d $d/res ] && res+=(-S $d/res) && sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml 2>/dev/null || true
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
