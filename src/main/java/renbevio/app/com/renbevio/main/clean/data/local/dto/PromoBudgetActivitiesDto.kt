/*
 * Declares PromoBudgetActivitiesDto with no properties or methods.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

class PromoBudgetActivitiesDto{
}
