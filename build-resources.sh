#!/bin/bash
# Packs the app's resources with aapt into target/app.apk, linked against the
# android-all jar given as $1. The ids come from R.java through public.xml; the
# bundled fonts and images come from their npm packages.
set -e
gen=target/res
r=src/main/java/com/priretro/motoxplusapp/R.java
rm -rf $gen && mkdir -p $gen/values && cp -r src/main/res/. $gen/
awk '/static final class/ { type = $5 }
  /static int/ { name = $4; if (type == "style") gsub("_", ".", name)
    print "  <public type=\"" type "\" name=\"" name "\" id=\"" substr($6, 1, 10) "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  $r > $gen/values/public.xml
for p in @expo/vector-icons@15.1.1 @expo-google-fonts/inter@0.4.3 \
  @expo-google-fonts/ibm-plex-mono@0.4.1 @expo-google-fonts/schibsted-grotesk@0.4.2 \
  expo-router@6.0.24 @react-navigation/elements@2.9.47; do
  dir=target/node_modules/${p%@*}
  if [ ! -f $dir/package.json ]; then
    tgz=$(cd target && npm pack -q $p | tail -1)
    mkdir -p $dir && tar xzf target/$tgz -C $dir --strip-components=1
  fi
done
echo '<resources>' > $gen/values/raw.xml
find target/node_modules -name '*.ttf' -o -name '*.png' | while read f; do
  path=${f#target/}
  name=$(echo "${path%.*}" | sed 's/@[0-9]x$//' | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_')
  grep -q " $name = " $r || continue
  case $f in
    *@1x.png) folder=drawable-mdpi ;; *@2x.png) folder=drawable-xhdpi ;;
    *@3x.png) folder=drawable-xxhdpi ;; *@4x.png) folder=drawable-xxxhdpi ;;
    *.png) folder=drawable ;; *) folder=raw ;;
  esac
  file=$name.${f##*.}
  # aapt refuses file names over 100 characters: such a file goes in under its
  # own short name, and a values item under the long name refers to it.
  if [ ${#file} -gt 100 ]; then
    file=$(basename "$path" | tr 'A-Z' 'a-z' | tr -cd 'a-z0-9_.')
    echo "  <item type=\"raw\" name=\"$name\">@raw/${file%.*}</item>" >> $gen/values/raw.xml
  fi
  mkdir -p $gen/$folder && cp "$f" $gen/$folder/$file
done
echo '</resources>' >> $gen/values/raw.xml
aapt package -f -M src/main/AndroidManifest.xml -S $gen -I "$1" -F target/app.apk
