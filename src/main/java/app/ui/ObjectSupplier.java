/*
 * Acts as a factory for many unrelated objects behind one Supplier and chooses the result by
 * $switch_field, which is fixed at construction. Each get call builds a new instance, except case
 * 22, which yields null, and the default case, which returns a system-property lookup. The results
 * include IOExceptions carrying fixed messages, fresh ZIP extra-field objects, new buffers and an
 * empty list.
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

public final class ObjectSupplier implements Supplier {
    public final int $switch_field;

    public ObjectSupplier(int i) {
        this.$switch_field = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.$switch_field) {
            case 0:
                // Cases 0 to 3 create a new exception on every call, so separate failures never
                // share one exception object or stack trace.
                int i = BrokenInputStream.e;
                return new IOException("Broken input stream");
            case 1:
                int i2 = BrokenOutputStream.e;
                return new IOException("Broken output stream");
            case 2:
                int i3 = BrokenReader.e;
                return new IOException("Broken reader");
            case 3:
                int i4 = BrokenWriter.e;
                return new IOException("Broken writer");
            case 4:
                // Fields g and i are set right after construction, so each returned field gets its
                // own CRC32 instead of sharing one.
                AsiExtraField asiExtraField = new AsiExtraField();
                asiExtraField.g = "";
                asiExtraField.i = new CRC32();
                return asiExtraField;
            case 5:
                return new Zip64ExtendedInformationExtraField();
            case 6:
                return new X000A_NTFS();
            case 7:
                // Cases 7 to 11 each pass a static value of the same class to its constructor.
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
                byte[] bArr = IOUtils.a;
                // Each call returns a fresh 8192-element array, so two callers never write into
                // the same buffer. Case 19 does the same with chars.
                return new byte[8192];
            case 19:
                byte[] bArr2 = IOUtils.a;
                return new char[8192];
            case 20:
                ThreadLocal threadLocal = ReadAheadInputStream.r;
                // Each call returns a new single-byte array.
                return new byte[1];
            case 21:
                return new ArrayList();
            case 22:
                // Callers of this case must accept null.
                return null;
            default:
                String str = SystemUtils.a;
                // Delegates to SystemProperties.a with the key user.region and Suppliers.a. Any
                // case number not listed above lands here.
                return SystemProperties.a("user.region", Suppliers.a);
        }
    }
}
