/*
 * Declares the data a microsite presenter reads: the queued publications, the enterprise, the
 * current user, network reachability and all languages.
 */
package dink.eu.dink.ui.microsite.interactor;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.User;
import dink.eu.dink.model.interfaces.PublicationInterface;

import java.util.ArrayList;

public interface MicrositeInteractor {
    ArrayList<PublicationInterface> getMicrositePublications();
    Enterprise getEnterprise();
    User getUser();
    boolean isNetworkReachable();
    ArrayList<Language> getAllLanguages();
}
