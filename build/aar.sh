#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (classes onto the class path, res kept for aapt) and runs aapt:
# resources.ap_ and R.java for com.smilingwifi.android, every AAR's package and com.yzytmac.
# Called by the pom in generate-sources: build/aar.sh <build dir> <framework-res.apk> <R source dir>
set -euo pipefail
out=$1 framework=$2 rdir=$3
aars=$out/aars
mkdir -p "$aars" "$out/classes" "$out/test-classes" "$rdir"

res_args=() packages=()
# lines of dependency:list: "   group:artifact:aar:version:scope:/path/to/file.aar" in Maven's order
while IFS=: read -r group artifact type version scope file; do
  [[ $type == aar ]] || continue
  file=${file%% *}
  dir=$aars/$group.$artifact
  if [[ ! -f $dir/.done || $file -nt $dir/.done ]]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    classes=$out/classes
    [[ $scope == test ]] && classes=$out/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -q -o "$jar" -d "$classes"
    done
    # aapt v1 rejects <id name="x"/> in values files
    if [[ -d $dir/res ]]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    touch "$dir/.done"
  fi
  [[ $scope == test ]] && continue
  if [[ -d $dir/res ]]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(sed 's/^ *//' "$out/aars.txt")

app_res=(-S src/main/res)
[[ -d stubs/res ]] && app_res+=(-S stubs/res)
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "com.yzytmac:${packages[*]}")

# run aapt again only when a res file, the manifest or the AAR list changed
stamp=$out/resources.ap_
if [[ -f $stamp ]] && cmp -s "$out/aars.txt" "$out/aars.used" && [[ -z $(find src/main/res stubs/res \
    src/main/assets src/main/AndroidManifest.xml -newer "$stamp" 2>/dev/null | head -1) ]]; then
  exit 0
fi
rm -f "$stamp"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  -J "$rdir" -F "$stamp" --extra-packages "$extra"
cp "$out/aars.txt" "$out/aars.used"
