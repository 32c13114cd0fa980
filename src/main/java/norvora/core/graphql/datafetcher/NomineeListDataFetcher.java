/*
 * Lists the nominees of a benefit as a nested GraphQL field. The parent DOMBenefit's id is copied
 * into the case_id of a DOMCaseID, listNominees on the DOMBenefitGQL facade is called, and the
 * dtls list of the returned DOMNomineeList is given back.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.facade.struct.DOMNominee;
import norvora.core.domainapi.facade.struct.DOMNomineeList;
import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class NomineeListDataFetcher implements DataFetcher<List<DOMNominee>> {

  @Override
  public List<DOMNominee> get(DataFetchingEnvironment env) throws Exception {
    // The list wrapper is dropped here; a null reply from the facade throws NullPointerException
    // on this access.
    return getDetailsFromFacade(env).dtls;
  }

  private DOMNomineeList getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "listNominees";
    DOMNomineeList nomineeList = (DOMNomineeList) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return nomineeList;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();
    DOMBenefit domBenefit = env.getSource();

    domCaseID.case_id = domBenefit.id;

    return domCaseID;
  }
}
