/*
 * Factory for objects chosen by id: IOException instances for broken input, output, reader and
 * writer streams, new zip extra field instances, working buffers, an empty list, null, or a system
 * property lookup. Every branch except 22 and the default builds a new object, so callers never
 * share a buffer, exception or extra field obtained from it.
 */
package app.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Supplier;
import java.util.zip.CRC32;

import org.apache.commons.compress.archivers.zip.AsiExtraField;
import org.apache.commons.compress.archivers.zip.JarMarker;
import org.apache.commons.compress.archivers.zip.ResourceAlignmentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodeCommentExtraField;
import org.apache.commons.compress.archivers.zip.UnicodePathExtraField;
import org.apache.commons.compress.archivers.zip.X000A_NTFS;
import org.apache.commons.compress.archivers.zip.X0014_X509Certificates;
import org.apache.commons.compress.archivers.zip.X0015_CertificateIdForFile;
import org.apache.commons.compress.archivers.zip.X0016_CertificateIdForCentralDirectory;
import org.apache.commons.compress.archivers.zip.X0017_StrongEncryptionHeader;
import org.apache.commons.compress.archivers.zip.X0019_EncryptionRecipientCertificateList;
import org.apache.commons.compress.archivers.zip.X5455_ExtendedTimestamp;
import org.apache.commons.compress.archivers.zip.X7875_NewUnix;
import org.apache.commons.compress.archivers.zip.Zip64ExtendedInformationExtraField;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;
import org.apache.commons.lang3.SystemProperties;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.lang3.function.Suppliers;

public final class ExtraFieldSupplier implements Supplier {
    public final int id;

    public ExtraFieldSupplier(int id) {
        this.id = id;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                // Ids 0 to 3 each return a new IOException whose fixed message names the broken
                // stream type; the exception is returned, not thrown.
                int inputMarker = BrokenInputStream.e;
                return new IOException("Broken input stream");
            case 1:
                int outputMarker = BrokenOutputStream.e;
                return new IOException("Broken output stream");
            case 2:
                int readerMarker = BrokenReader.e;
                return new IOException("Broken reader");
            case 3:
                int writerMarker = BrokenWriter.e;
                return new IOException("Broken writer");
            case 4:
                // The ASI field gets g set and a CRC32 of its own, so checksum state is never
                // shared between two ASI fields.
                AsiExtraField asiExtraField = new AsiExtraField();
                asiExtraField.g = "";
                asiExtraField.i = new CRC32();
                return asiExtraField;
            case 5:
                return new Zip64ExtendedInformationExtraField();
            case 6:
                return new X000A_NTFS();
            case 7:
                // Ids 7 to 11 pass a static value of the same class to the constructor, while the
                // other extra-field ids use no-argument constructors.
                return new X0014_X509Certificates(X0014_X509Certificates.g);
            case 8:
                return new X0015_CertificateIdForFile(X0015_CertificateIdForFile.g);
            case 9:
                return new X0016_CertificateIdForCentralDirectory(X0016_CertificateIdForCentralDirectory.g);
            case 10:
                return new X0017_StrongEncryptionHeader(X0017_StrongEncryptionHeader.h);
            case 11:
                return new X0019_EncryptionRecipientCertificateList(X0019_EncryptionRecipientCertificateList.g);
            case 12:
                return new ResourceAlignmentExtraField();
            case 13:
                return new X5455_ExtendedTimestamp();
            case 14:
                return new X7875_NewUnix();
            case 15:
                return new JarMarker();
            case 16:
                return new UnicodePathExtraField();
            case 17:
                return new UnicodeCommentExtraField();
            case 18:
                byte[] bytes = IOUtils.a;
                // Ids 18 and 19 give 8192-element byte and char buffers and id 20 a one-byte
                // array, each newly allocated on every call.
                return new byte[8192];
            case 19:
                byte[] buffer = IOUtils.a;
                return new char[8192];
            case 20:
                ThreadLocal threadLocal = ReadAheadInputStream.r;
                return new byte[1];
            case 21:
                // Id 21 returns a new empty ArrayList each time.
                return new ArrayList();
            case 22:
                // Id 22 yields null, so a caller must be able to handle a missing value.
                return null;
            default:
                String str = SystemUtils.a;
                // Any id above 22 reads the user.region property through SystemProperties.a, with
                // Suppliers.a as the second argument.
                return SystemProperties.a("user.region", Suppliers.a);
        }
    }
}
