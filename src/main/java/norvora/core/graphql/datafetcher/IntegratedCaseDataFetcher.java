/*
 * Loads an integrated case by its case_id argument. The ID is put in a DOMCaseID,
 * readIntegratedCase on the DOMIntegratedCaseGQL facade is called, and the DOMIntegratedCase is
 * returned as the field value. That object is the parent type from which BenefitListDataFetcher
 * reads its case ID.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.struct.DOMIntegratedCase;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class IntegratedCaseDataFetcher implements DataFetcher<DOMIntegratedCase>{

  @Override
  public DOMIntegratedCase get(DataFetchingEnvironment env) throws Exception {
    return getDetailsFromFacade(env);
  }

  private DOMIntegratedCase getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMIntegratedCaseGQL";
    String facadeMethodName = "readIntegratedCase";
    DOMIntegratedCase integratedCase = (DOMIntegratedCase) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return integratedCase;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();

    domCaseID.case_id = (Long) env.getArgument("case_id");

    return domCaseID;

  }

}
