/*
 * Compares the client's version string with a minimal and a recommended version, each parsed into
 * four numeric parts. It returns a localized message and mails a warning when the client is older
 * than either.
 */
package Mediator.WebService.Client.Settings;

import Mediator.Utils.MathUtils;
import Mediator.WebService.Client.Localization.ResourceLocalizer;
import Mediator.WebService.Client.MediatorClient;

import java.util.ArrayList;

public class VersionChecker {

    /**
     * Splits on dots, turns non-numeric parts into 0, then pads or truncates to four parts: 2.0.1
     * gives [2,0,1,0] and 2.x.1.7.9 gives [2,0,1,7].
     */
    private static ArrayList<Integer> parseVersion(String version){
        ArrayList<Integer> result = new ArrayList<Integer>();
        for(String versionPart : version.split("[.]"))
            result.add(MathUtils.tryParseInt(versionPart, 0));
        while (result.size() < 4)
            result.add(0);
        while (result.size() > 4)
            result.remove(result.size() - 1);
        return result;
    }

    /**
     * Compares part by part from the left and returns at the first difference; the second list
     * must be at least as long as the first, which holds because parseVersion always yields four
     * parts.
     */
    private static Integer compareVersions(ArrayList<Integer> firstVersion, ArrayList<Integer> secondVersion){
        for(int i = 0; i < firstVersion.size(); ++i){
            if(firstVersion.get(i) < secondVersion.get(i))
                return -1;
            if(firstVersion.get(i) > secondVersion.get(i))
                return 1;
        }
        return 0;
    }

    /**
     * Below the minimal version it mails the warning and throws it; below the recommended version
     * it mails and returns the warning; otherwise it returns the optimal-version message.
     */
    public static String checkVersion(String clientVersion,String minimalClientVertsion,String recommendedClientVersion) throws Exception{
        ArrayList<Integer> currentClientVersion = parseVersion(clientVersion);
        ArrayList<Integer> minimalVersion = parseVersion(minimalClientVertsion);
        String warnMessage = "";
        try {
            Integer compareMin = compareVersions(currentClientVersion, minimalVersion);
            if (compareMin < 0) {
                warnMessage = ResourceLocalizer.loadStringFormat("MediatorClient.EMinimalClientVersionError", clientVersion, minimalClientVertsion);
                throw new Exception(warnMessage);
            }
        }
        catch(Exception exp)
        {
            MediatorClient.sendMail(warnMessage);
            throw exp;
        }

        ArrayList<Integer> recommendedVersion = parseVersion(recommendedClientVersion);
        Integer compareRecommended = compareVersions(currentClientVersion, recommendedVersion);
        if(compareRecommended < 0){
            warnMessage = ResourceLocalizer.loadStringFormat("MediatorClient.RecommendedClientVersion", clientVersion, recommendedClientVersion);
            MediatorClient.sendMail(warnMessage);
            return warnMessage;
        }
        return ResourceLocalizer.loadStringFormat("MediatorClient.OptimalClientVersion", clientVersion);
    }
}
