package dink.eu.dink.ui.microsite.view;

import android.app.Activity;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.interfaces.PublicationInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Interface with methods that allow the microsite presenter to change
 * the UI of the microsite screen
 */
public interface MicrositeView
{
    /**
     * Get the activity from the view
     *
     * @return Activity
     */
    public Activity getActivityFromView();

    /**
     * Show the given error message on the edit text of the microsite screen.
     */
    public void setErrorMessagesToEditText(String errorMessage);

    /**
     * Check if the message switch is checked or not
     *
     * @return boolean
     */
    boolean isAddStandardMessageSwitchChecked();

    /**
     * Set the send button enabled or disabled depending on the boolean value which is given
     *
     * @param isEnabled Boolean value if the button needs to be enabled or not
     */
    void setSendButtonEnabled(boolean isEnabled);

    /**
     * Show or hide the send progress bar depending on the boolean value which is given
     *
     * @param isVisible Boolean value if the progress bar needs to be visible or not
     */
    void setSendProgressBarVisible(boolean isVisible);

    /**
     * Update the title of the add message button
     *
     * @param lastUsedMessageLanguageString Current used Language
     * @param hideSwitch                    Boolean value if switch needs to be hidden or not
     * @param switchState                   Boolean value if the switch needs to be checked or not
     */
    void updateAddStandardMessageButtonTitleAndSwitch(String lastUsedMessageLanguageString, boolean hideSwitch, boolean switchState);

    /**
     * Show the chosen message language string as given by the presenter.
     */
    void setChosenMessageLanguageString(String chosenMessageLanguageString);

    /**
     * Replace the message text in the view, for example with a standard message in the chosen
     * language.
     */
    void setMessageText(String messageText);

    /**
     * Read the current message text so the presenter works with what the user typed, not a cached
     * copy.
     */
    String getMessageText();

    /**
     * Show the customer dictionary list
     *
     * @param customerDictList List of customer dictionaries
     */
    void showCustomerDictList(List<Map<String, Object>> customerDictList);

    /**
     * Show all the publications that has to be sent in the RecyclerView
     *
     * @param publications                     List of PublicationInterface objects
     * @param showFeedbackFormsPublicationHint Boolean to check if hint needs to be hidden / shown
     */
    void showPublications(ArrayList<PublicationInterface> publications, boolean showFeedbackFormsPublicationHint);

    /**
     * Implement the colors of the enterprise
     *
     * @param enterprise Enterprise object
     */
    void updateColors(Enterprise enterprise);

    /**
     * Reset the text fields
     */
    void resetEditTexts();

    /**
     * Dismiss / close the activity
     */
    void dismiss();
}
