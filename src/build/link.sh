#!/usr/bin/env bash
# Run by Maven (process-resources) from the project folder. Maven puts no AAR on a class path, so this
# unpacks the AARs that it copied to target/aar: their classes.jar go to target/classes (androidx.test's
# to target/test-classes), and their res/ are linked with the app's by Debian's aapt against Debian's
# framework-res.apk. The libraries' R classes are compiled; the app's own R is src/main/java's R.java.
# Robolectric finds the linked resources through com/android/tools/test_config.properties.
set -euo pipefail
t=$PWD/target
res=(-S src/main/res) pkgs=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    case $d in */monitor) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
rm -rf "$t/gen" && mkdir -p "$t/gen" "$t/test-classes/com/android/tools"
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.ap_" -J "$t/gen"
javac -nowarn -d "$t/classes" $(find "$t/gen/androidx" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.welraria.avval
END
