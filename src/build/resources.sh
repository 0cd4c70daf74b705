#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that Ivy and Maven fetched into target/lib,
# puts their classes on the class paths, and links their resources with the app's into target/app.ap_,
# generating the R classes of the app and of each library.
set -euo pipefail
t=target
rm -rf $t/aar $t/res $t/gen
mkdir -p $t/aar $t/res $t/gen $t/classes $t/test-classes
for a in $t/lib/main/*.aar $t/lib/test/*.aar; do
    unzip -qo "$a" -d "$t/aar/$(basename "$a" .aar)"
done
for a in $t/lib/main/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$t/res/$(basename "$d").zip"; fi
    grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2 >> $t/res/packages
done
for j in $t/lib/main/*.jar; do unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
for a in $t/lib/test/*.aar; do
    unzip -qo "$t/aar/$(basename "$a" .aar)/classes.jar" -d $t/test-classes -x 'META-INF/*'
done
aapt2 compile --dir src/main/res -o $t/app-res.zip
libs=()
for z in $t/res/*.zip; do libs+=(-R "$z"); done
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    -o $t/app.ap_ --java $t/gen --extra-packages "$(sort -u $t/res/packages | paste -sd:)" \
    --auto-add-overlay "${libs[@]}" -R $t/app-res.zip
javac -nowarn -d $t/classes $(find $t/gen -name '*.java')
