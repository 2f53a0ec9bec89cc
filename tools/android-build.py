#!/usr/bin/env python3
"""Android build steps that Maven lacks, run in generate-sources (see pom.xml).

- Unpacks every AAR that Maven resolved (target/aars.txt) and puts its classes.jar and libs/*.jar
  into target/classes, so that they reach the compile, test and run class paths.
- Rewrites Glide 3.7.0's references to the old support library's fragments to androidx ones (what
  the jetifier does) and puts those classes into target/classes too.
- Links src/main/res with every AAR's res and stubs/res (the PDF tools' resources) in one aapt run against Debian's framework-res.apk: R.java
  for dink.eu.dink and each library package, and the resources apk.
- Merges the assets (target/merged-assets): src/main/assets, the Open Sans fonts that the code
  loads (copies of the machine's, Debian's fonts-open-sans), and the Cordova web assets that
  UnzipAsyncTask copies into each content folder, taken from the npm packages at build time
  (fetched once with `npm pack` into target/npm): cordova.js of cordova-android, the device and
  dialogs plugins' scripts wrapped as the Cordova CLI does, and the cordova_plugins.js listing them.
- Puts the plugins' Java (their plugin.xml's android source files) into
  target/generated-sources/cordova-plugins, which the build compiles.
- Writes com/android/tools/test_config.properties, through which Robolectric finds them.
"""
import json, os, re, shutil, struct, subprocess, sys, tarfile, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
CLASSES = os.path.join(TARGET, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
JETIFY = [(b'android/support/v4/app/', b'androidx/fragment/app/')]
FONTS = '/usr/share/fonts/truetype/open-sans'
FONT_NAMES = ['OpenSans-Regular.ttf', 'OpenSans-Semibold.ttf', 'OpenSans-SemiboldItalic.ttf']
CORDOVA = 'cordova-android@10.1.1'
PLUGINS = ['cordova-plugin-device@3.0.0', 'cordova-plugin-dialogs@2.0.2']
PLUGIN_NS = '{http://apache.org/cordova/ns/plugins/1.0}'
PLUGIN_SOURCES = os.path.join(TARGET, 'generated-sources', 'cordova-plugins')


def read_list(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def extract_jar(data, dest, rewrite=None):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.startswith('META-INF/') and entry.filename.endswith(
                    ('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                continue
            out = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            body = jar.read(entry)
            if rewrite and entry.filename.endswith('.class'):
                body = rewrite(body)
            with open(out, 'wb') as f:
                f.write(body)


def jetify(body):
    """Rewrites the Utf8 entries of a class file's constant pool."""
    count = struct.unpack('>H', body[8:10])[0]
    out, pos, i = [body[:10]], 10, 1
    while i < count:
        tag = body[pos]
        if tag == 1:
            length = struct.unpack('>H', body[pos + 1:pos + 3])[0]
            text = body[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = {7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3, 5: 8, 6: 8}.get(tag, 4)
            out.append(body[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(body[pos:])
    return b''.join(out)


def fix_res(src, dest):
    """Copies an AAR's res, rewriting the aapt2-isms that aapt 10 rejects."""
    shutil.copytree(src, dest)
    for folder, _, names in os.walk(dest):
        values = os.path.basename(folder).startswith('values')
        for name in names:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if values:
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
            else:
                fixed = text.replace('"@id/', '"@+id/')
            if fixed != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(fixed)


def npm_package(spec):
    """The npm package's tarball, fetched with `npm pack` into target/npm unless already there."""
    folder = os.path.join(TARGET, 'npm')
    os.makedirs(folder, exist_ok=True)
    path = os.path.join(folder, '%s-%s.tgz' % tuple(spec.rsplit('@', 1)))
    if not os.path.exists(path):
        subprocess.run(['npm', 'pack', '--silent', spec], cwd=folder, check=True, stdout=subprocess.DEVNULL)
    return tarfile.open(path)


def write(path, body):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(body)


def merge_assets():
    out = os.path.join(TARGET, 'merged-assets')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(ROOT, 'src/main/assets')
    shutil.copytree(src, out) if os.path.isdir(src) else os.makedirs(out)
    os.makedirs(os.path.join(out, 'fonts'))
    for name in FONT_NAMES:
        shutil.copy(os.path.join(FONTS, name), os.path.join(out, 'fonts', name))
    www = os.path.join(out, 'www')
    with npm_package(CORDOVA) as tgz:
        write(os.path.join(www, 'cordova.js'), tgz.extractfile('package/templates/project/assets/www/cordova.js').read())
    modules, metadata = [], {}
    for spec in PLUGINS:
        with npm_package(spec) as tgz:
            plugin = ET.fromstring(tgz.extractfile('package/plugin.xml').read())
            plugin_id = plugin.get('id')
            metadata[plugin_id] = plugin.get('version')
            android = [p for p in plugin.findall(PLUGIN_NS + 'platform') if p.get('name') == 'android']
            for source in [f for p in android for f in p.findall(PLUGIN_NS + 'source-file')]:
                write(os.path.join(PLUGIN_SOURCES, source.get('target-dir')[len('src/'):], os.path.basename(source.get('src'))),
                      tgz.extractfile('package/' + source.get('src')).read())
            for js in plugin.findall(PLUGIN_NS + 'js-module') + [j for p in android for j in p.findall(PLUGIN_NS + 'js-module')]:
                module = {'id': '%s.%s' % (plugin_id, js.get('name')),
                          'file': 'plugins/%s/%s' % (plugin_id, js.get('src')), 'pluginId': plugin_id}
                for kind in ('clobbers', 'merges'):
                    targets = [t.get('target') for t in js.findall(PLUGIN_NS + kind)]
                    if targets:
                        module[kind] = targets
                if js.find(PLUGIN_NS + 'runs') is not None:
                    module['runs'] = True
                code = tgz.extractfile('package/' + js.get('src')).read().decode('utf-8')
                write(os.path.join(www, module['file']), (
                    "cordova.define(\"%s\", function(require, exports, module) {\n%s\n});\n"
                    % (module['id'], code)).encode('utf-8'))
                modules.append(module)
    write(os.path.join(www, 'cordova_plugins.js'), (
        "cordova.define('cordova/plugin_list', function(require, exports, module) {\n"
        "  module.exports = %s;\n  module.exports.metadata = %s;\n});\n"
        % (json.dumps(modules, indent=2), json.dumps(metadata, indent=2))).encode('utf-8'))
    return out


def main():
    aars_dir = os.path.join(TARGET, 'aars')
    shutil.rmtree(aars_dir, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, packages = [], []
    for aar in read_list('aars.txt'):
        name = os.path.splitext(os.path.basename(aar))[0]
        dest = os.path.join(aars_dir, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        libs = os.path.join(dest, 'libs')
        jars = [os.path.join(dest, 'classes.jar')] + (
            [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
            if os.path.isdir(libs) else [])
        for jar in jars:
            if os.path.exists(jar):
                extract_jar(jar, CLASSES)
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.isdir(os.path.join(dest, 'res')) and os.listdir(os.path.join(dest, 'res')):
            fixed = os.path.join(dest, 'res-fixed')
            fix_res(os.path.join(dest, 'res'), fixed)
            res_dirs.append(fixed)
            packages.append(package)
    for jar in read_list('jetify.txt'):
        extract_jar(jar, CLASSES, jetify)

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    assets = merge_assets()
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', gen, '-F', apk]
    app_res = os.path.join(ROOT, 'src/main/res')
    # the PDF library's resources, linked as its package's R (com.soldebex.pdf.tools.R)
    res_dirs.append(os.path.join(ROOT, 'stubs/res'))
    packages.append('com.soldebex.pdf.tools')
    for res in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
        cmd += ['-S', res]
    cmd += ['-A', assets]
    extra = [p for p in dict.fromkeys(packages) if p != 'dink.eu.dink']
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)

    config = os.path.join(CLASSES, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=dink.eu.dink\n' % (MANIFEST, apk, assets))


if __name__ == '__main__':
    sys.exit(main())
