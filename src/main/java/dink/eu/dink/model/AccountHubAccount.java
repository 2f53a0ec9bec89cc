/*
 * Plain mutable holder for an account's CRM id and name, with public fields.
 */
package dink.eu.dink.model;

public class AccountHubAccount {

    public String crmId;

    public String name;

    public AccountHubAccount() {

    }
}
