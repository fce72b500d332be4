/*
 * Answers the java.security.cert.X509Extension queries for the certificate in holder, whose
 * structure is cast to CertificateBody. Every call re-reads the body's extensions through
 * ExtensionTable.fromObject. The critical and non-critical OID sets come from one shared filter,
 * and a single extension value is looked up by its OID.
 */
package unnamed;

import java.security.cert.X509Extension;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The extensions of an X.509 certificate.
 */
public final class CertificateExtensions
        implements X509Extension
{

    public CertificateHolder holder;

    /**
     * get the OIDs of the non critical extensions
     */
    @Override
    public final Set getNonCriticalExtensionOIDs()
    {
        return getExtensionOids(false);
    }

    /**
     * get the OIDs of the critical extensions
     */
    @Override
    public final Set getCriticalExtensionOIDs()
    {
        return getExtensionOids(true);
    }

    /**
     * Any critical extension counts as unsupported
     */
    @Override
    public final boolean hasUnsupportedCriticalExtension()
    {
        return !getExtensionOids(true).isEmpty();
    }


    @Override
    public final byte[] getExtensionValue(String oid)
    {
        CertificateBody tbsCertificate = (CertificateBody) this.holder.structure;
        // A null table means the certificate has no extensions, and the method then returns null,
        // just as it does for an unknown OID.
        ExtensionTable exts = ExtensionTable.fromObject(tbsCertificate.extensions);

        if (exts != null)
        {
            ObjectId asn = new ObjectId(oid);
            ExtensionEntry ext = (ExtensionEntry) exts.entries.get(asn);

            if (ext != null)
            {
                try
                {
                    return ext.value.toBytes();
                }
                catch (Exception e)
                {
                    // A failure in toBytes is reported to Log2 and turned into a null return
                    // instead of propagating.
                    Log2.report(e);
                    return null;
                }
            }
        }

        return null;
    }

    public final HashSet getExtensionOids(boolean b)
    {
        // Collects the dotted id strings of the entries whose critical flag equals b, walking the
        // table's oids. The result is empty when there are no extensions.
        HashSet set = new HashSet();
        CertificateBody tbsCert = (CertificateBody) this.holder.structure;
        ExtensionTable x509Exts = ExtensionTable.fromObject(tbsCert.extensions);

        if (x509Exts != null)
        {
            Enumeration e = x509Exts.oids.elements();

            while (e.hasMoreElements())
            {
                ObjectId oid = (ObjectId) e.nextElement();
                ExtensionEntry ext = (ExtensionEntry) x509Exts.entries.get(oid);

                if (b == ext.critical)
                {
                    set.add(oid.id);
                }
            }
        }

        return set;
    }

}
