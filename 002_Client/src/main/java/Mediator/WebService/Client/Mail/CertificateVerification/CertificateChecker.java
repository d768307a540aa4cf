/*
 * Warns by log and by mail when the client certificate expires within the configured number of
 * days. check returns early unless that day count passes MathUtils.isPosetive. It then reads the
 * notAfter date of the certificate stored under Settings.clientAlias in the configured keystore
 * and compares it with today plus that many days. Any Throwable raised inside check is caught and
 * handed to ExceptionHandler.
 */
package Mediator.WebService.Client.Mail.CertificateVerification;

import Mediator.Date.DateUtils;
import Mediator.ExceptionHandler;
import Mediator.Logger.MediatorLogger;
import Mediator.Utils.MathUtils;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.MediatorClient;
import Mediator.WebService.Client.Settings.Settings;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;

public class CertificateChecker {
    public static void check() {
        try {
        if(!MathUtils.isPosetive(Settings.instance().getCertificateValidationDay())) return;
        Date endDate = getCurrentCertificateDateTo();
        // A false result means expiry falls on or before today plus the day count. With 30 days
        // and a certificate ending in 20 days, today+30 is not before the end date, so the warning
        // is logged and mailed.
        if(!isEndOfValidity(endDate)) {
            String warnMessage = ResourceLocalizer.loadStringFormat("MediatorClient.IClientDateToCertificate", DateUtils.getGUIDate(endDate), Settings.instance().getCertificateValidationDay());
            MediatorLogger.getLogger().warn(warnMessage);
            MediatorClient.sendMail(warnMessage);
        }
        } catch (Throwable e) {
            ExceptionHandler.handleException(e);
        }
    }
    
    private static Date getCurrentCertificateDateTo() throws Exception {
        KeyStore keystore = getKeyStore();
        Enumeration<String> aliases = keystore.aliases();
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if(alias.equals(Settings.clientAlias)) {
                try {
                    X509Certificate currentCertificate = (X509Certificate) keystore.getCertificate(alias);
                    return currentCertificate.getNotAfter();
                } catch (Exception e) {
                    ExceptionHandler.handleException(e);
                }
            }
        }
        // Reached when no alias matches or reading the matching certificate failed. Returning now
        // makes today plus any positive day count fall after it, so the warning is sent.
        return new Date();
    }

    private static KeyStore getKeyStore() throws Exception {
        KeyStore result = KeyStore.getInstance(Settings.instance().getSslKeyStoreType());
        String pass = Settings.instance().getSslTrustStorePassword();
        FileInputStream keystoreStream = new FileInputStream(Settings.instance().getSslKeyStore());
        try {
            result.load(keystoreStream, pass.toCharArray());
        } finally {
            keystoreStream.close();
        }
        return result;
    }
    
    private static Boolean isEndOfValidity(Date dateToCertificate) {
        return DateUtils.addDay(new Date(),  Settings.instance().getCertificateValidationDay()).before(dateToCertificate);
    }
}
