// Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs that Maven copied to target/aars,
// compiles src/main/res with their res/ through Debian's aapt into target/resources.ap_, writes R classes and
// the test_config.properties that Robolectric reads. See README.md.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs the steps in a fixed order: it compares a stamp, unpacks every AAR, runs aapt once,
 * then builds library R classes from the R.txt that aapt wrote. Each step reads files the step
 * before it wrote.
 */
public class AndroidResources {
    /**
     * Passed to aapt with -I, so android: references resolve against this file; the build needs it
     * at this path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.valnenia.trailer";
    /**
     * aapt writes an R class for each of these besides the app package (--extra-packages, joined
     * with ':'), so writeLibraryR skips them rather than overwrite those files.
     */
    static final String[] EXTRA_PACKAGES = {"com.draberia.playerview"};

    public static void main(String[] args) throws Exception {
        // Every path below resolves against this absolute root, so the properties file ends up
        // holding absolute paths.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = base.resolve("target");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        List<Path> mainAars = list(target.resolve("aars/main"));
        List<Path> testAars = list(target.resolve("aars/test"));

        // The stamp is the sorted AAR file names, then the newest time under res, then the
        // manifest time, e.g. "a.aar,b.aar|500|400". Adding or renaming an AAR, touching a res
        // file or editing the manifest changes it.
        String stamp = Stream.concat(mainAars.stream(), testAars.stream()).map(p -> p.getFileName().toString())
                .collect(Collectors.joining(",")) + "|" + newest(res) + "|" + Files.getLastModifiedTime(manifest).toMillis();
        Path stampFile = target.resolve("android-resources.stamp");
        // aapt is skipped when nothing in the stamp changed and the apk is still there, but the
        // properties file is still written, so Robolectric finds it either way.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)) {
            writeTestConfig(target, manifest, apk);
            return;
        }

        // The TreeMap orders the packages. A LinkedHashSet per package keeps R.txt line order and
        // drops duplicate lines when two AARs declare the same package.
        Map<String, Set<String>> librarySymbols = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            unpack(aar, target.resolve("classes"), target.resolve("aar-res"), resDirs, librarySymbols);
        }
        // Test AARs add only classes to test-classes; passing nulls skips their resources and
        // symbols.
        for (Path aar : testAars) {
            unpack(aar, target.resolve("test-classes"), null, null, null);
        }

        Files.createDirectories(rDir);
        // The app res comes first: aapt gives the leftmost -S directory precedence, so app values
        // win over library ones. --auto-add-overlay lets later directories add new resources, not
        // only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "29", "-M", manifest.toString(), "-I", FRAMEWORK, "-S", res.toString()));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // --output-text-symbols writes target/R.txt, which writeLibraryR reads after aapt exits.
        cmd.addAll(List.of("--extra-packages", String.join(":", EXTRA_PACKAGES), "-J", rDir.toString(),
                "-F", apk.toString(), "--output-text-symbols", target.toString()));
        // inheritIO puts aapt's output in the build log. A nonzero exit stops the build before any
        // stamp is written, so the next run tries again.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
        writeLibraryR(target.resolve("R.txt"), rDir, librarySymbols);
        writeTestConfig(target, manifest, apk);
        // The stamp is written last, so a run that failed partway is never taken as up to date.
        Files.writeString(stampFile, stamp);
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list. Sorting keeps the stamp and the -S order the same
        // from run to run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static long newest(Path dir) throws IOException {
        // The walk includes res itself, so the stream is never empty; a missing res directory
        // throws instead of giving 0.
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static void unpack(Path aar, Path classesDir, Path resRoot, List<Path> resDirs,
                       Map<String, Set<String>> librarySymbols) throws IOException {
        // For example, "lib.aar" becomes "lib", so its resources land in aar-res/lib/res, apart
        // from other AARs.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path resOut = resRoot == null ? null : resRoot.resolve(name);
        String packageName = null;
        List<String> symbols = new ArrayList<>();
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String path = entry.getName();
                if (entry.isDirectory()) continue;
                // classes.jar and every jar under libs/ are merged into one classes tree; a class
                // name already there is overwritten.
                if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                    unzipClasses(zip.getInputStream(entry), classesDir);
                } else if (resOut != null && path.startsWith("res/")) {
                    Path out = resOut.resolve(path);
                    Files.createDirectories(out.getParent());
                    Files.copy(zip.getInputStream(entry), out, StandardCopyOption.REPLACE_EXISTING);
                    hasRes = true;
                } else if (path.equals("AndroidManifest.xml")) {
                    // A regex takes the first package="..." in the manifest text; the manifest is
                    // not parsed as XML.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) packageName = m.group(1);
                } else if (path.equals("R.txt")) {
                    // Each kept line has four space-separated fields: Java type, resource type,
                    // name and value.
                    symbols = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8).lines()
                            .filter(l -> !l.isBlank()).collect(Collectors.toList());
                }
            }
        }
        // Only AARs that contained some res/ entry are fixed and added as an extra -S directory.
        if (resOut != null && hasRes) {
            fixResources(resOut.resolve("res"));
            resDirs.add(resOut.resolve("res"));
        }
        // Symbols are kept only when both the manifest package and a non-empty R.txt were found.
        if (librarySymbols != null && packageName != null && !symbols.isEmpty()) {
            librarySymbols.computeIfAbsent(packageName, k -> new LinkedHashSet<>()).addAll(symbols);
        }
    }

    static void unzipClasses(InputStream jar, Path classesDir) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // META-INF entries are skipped so the jars' manifests and signature files don't
            // overwrite one another.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classesDir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // ZipInputStream stops at the end of the current entry, so this copies only that one
            // file.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // aapt v1 reads neither newer resource syntax nor forward @id references: rewrite them in place.
    static void fixResources(Path res) throws IOException {
        // Macros from all files are collected first, so a reference in one file can use a
        // definition in another.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String original = text;
            // True for values, values-v21 and any other values-qualified folder.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Definitions are dropped. A reference is replaced only as a whole attribute value or
            // element text: with macro m defined as x, attr="@macro/m" becomes attr="x".
            text = macro.matcher(text).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            }
            if (values) {
                // For example, <id name="a"/> becomes <item type="id" name="a"/>, a dimen whose
                // text ends in % becomes a fraction item, and format is dropped from android:
                // attrs.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*></id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            } else {
                // Outside values folders every "@id/ becomes "@+id/, so an id used above the view
                // that declares it is still created.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // Files are written only when changed, so unchanged files keep their times.
            if (!text.equals(original)) Files.writeString(f, text);
        }
    }

    // One R class per library package, with only that library's symbols and the final ids that aapt gave.
    static void writeLibraryR(Path rTxt, Path rDir, Map<String, Set<String>> librarySymbols) throws IOException {
        // This maps "type name" to the full R.txt line aapt wrote for the whole app, which holds
        // the final values.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps a styleable array value such as "{ 1, 2 }" whole in the last
            // field.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], line);
        }
        for (Map.Entry<String, Set<String>> lib : librarySymbols.entrySet()) {
            String pkg = lib.getKey();
            // aapt already wrote R.java for these through -J.
            if (pkg.equals(APP_PACKAGE) || Arrays.asList(EXTRA_PACKAGES).contains(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String symbol : lib.getValue()) {
                String[] parts = symbol.split(" ", 4);
                if (parts.length < 4) continue;
                String key = parts[1] + " " + parts[2];
                String line = values.get(key);
                // Pairs with the removal of android:lStar declarations: a symbol like
                // ColorStateListItem_android_lStar falls back to the value of
                // ColorStateListItem_lStar.
                if (line == null && parts[2].endsWith("_android_lStar")) {
                    line = values.get(parts[1] + " " + parts[2].replace("_android_lStar", "_lStar"));
                }
                // A symbol aapt did not output gets 0, or an empty array for int[], so library
                // classes still compile against it.
                String value = line == null ? (parts[0].equals("int[]") ? "{ }" : "0") : line.split(" ", 4)[3];
                // Fields are grouped into one nested class per resource type; the TreeMap sorts
                // those classes by name.
                types.computeIfAbsent(parts[1], t -> new StringBuilder())
                        .append("    public static final ").append(parts[0]).append(' ').append(parts[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
                java.append("  public static final class ").append(type.getKey()).append(" {\n")
                        .append(type.getValue()).append("  }\n");
            }
            java.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Array initializers become explicit creations: "= { 1, 2 }" turns into "= new int[] {
            // 1, 2 }".
            Files.writeString(out, java.toString().replace("= {", "= new int[] {"));
        }
    }

    static void writeTestConfig(Path target, Path manifest, Path apk) throws IOException {
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        // The file lands in test-classes under com/android/tools and names the manifest, the
        // compiled resource apk and the app package.
        Files.writeString(out, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }
}
