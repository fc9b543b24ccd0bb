/*
 * Copies the compiled classes inside Android archives into a folder, run with two arguments: the
 * folder holding the archives and the destination. main opens each archive in the folder whose
 * name ends in .aar, picks out its classes.jar and any jar under libs/, and passes each jar's
 * stream to extractJar. extractJar unpacks that nested jar into the destination and returns how
 * many files it wrote, which main prints per archive.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run as a single-file program (java build-tools/UnpackAars.java AAR_DIR DEST_DIR):
 * for every *.aar in AAR_DIR, extracts the class files of its classes.jar (and libs/*.jar)
 * into DEST_DIR (target/classes or target/test-classes), which Maven already puts on the
 * compile / test classpath.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        // Made absolute and normalized so that extractJar's startsWith check compares it against
        // resolved entry paths in the same form.
        Path dest = Paths.get(args[1]).toAbsolutePath().normalize();
        // A missing archive folder is not an error: the program ends without creating the
        // destination.
        if (!Files.isDirectory(aarDir)) {
            return;
        }
        Files.createDirectories(dest);
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path aar : aars) {
                int n = 0;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    Enumeration<? extends ZipEntry> entries = zip.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry e = entries.nextElement();
                        String name = e.getName();
                        // The name check matches jars at any depth under libs/; every other entry
                        // is ignored.
                        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                // The nested jar is read directly from the entry's stream and is
                                // never written to disk first.
                                n += extractJar(in, dest);
                            }
                        }
                    }
                }
                System.out.println("[unpack-aars] " + aar.getFileName() + ": " + n + " files -> " + dest);
            }
        }
    }

    private static int extractJar(InputStream jar, Path dest) throws IOException {
        int n = 0;
        try (ZipInputStream zin = new ZipInputStream(jar)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                // Skipping META-INF/ keeps manifests and signature files from the different jars
                // out of the destination.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Path out = dest.resolve(e.getName()).normalize();
                // An entry named, for example, "../x" normalizes to a path outside dest and aborts
                // the whole run.
                if (!out.startsWith(dest)) {
                    throw new IOException("bad entry " + e.getName());
                }
                Files.createDirectories(out.getParent());
                // When several jars contain the same class, the copy from the last jar processed
                // is the one kept.
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        return n;
    }
}
